// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Something chosen by prioritised conditions (a mob variant by where it spawns): among the entries
 * with a selector whose condition holds, those whose best such priority is highest win.
 */
public interface PriorityProvider<Context, Condition extends PriorityProvider.SelectorCondition<Context>> {
    List<Selector<Context, Condition>> selectors();

    /** The entries whose best matching priority is the highest of all, in their order. */
    static <C, T> Stream<T> select(Stream<T> entries, Function<T, PriorityProvider<C, ?>> getter, C context) {
        List<T> best = new ArrayList<>();
        int bestPriority = Integer.MIN_VALUE;
        for (T entry : (Iterable<T>) entries::iterator) {
            Optional<Integer> priority = getter.apply(entry).selectors().stream()
                    .filter(selector -> selector.isSatisfiedBy(context))
                    .map(Selector::priority)
                    .max(Integer::compare);
            if (priority.isEmpty()) {
                continue;
            }
            if (priority.get() > bestPriority) {
                bestPriority = priority.get();
                best.clear();
            }
            if (priority.get() == bestPriority) {
                best.add(entry);
            }
        }
        return best.stream();
    }

    /** One of the winning entries, picked at random; empty if none matches. */
    static <C, T> Optional<T> pick(Stream<T> entries, Function<T, PriorityProvider<C, ?>> getter, RandomSource random, C context) {
        List<T> winners = select(entries, getter, context).toList();
        return winners.isEmpty() ? Optional.empty() : Optional.of(winners.get(random.nextInt(winners.size())));
    }

    interface SelectorCondition<C> extends Predicate<C> {
    }

    /** A priority, given when the condition holds (always, without one). */
    record Selector<C, T extends SelectorCondition<C>>(Optional<T> condition, int priority) {
        public Selector(int priority) {
            this(Optional.<T>empty(), priority);
        }

        /** Reads {"priority": n, "condition": {...}}, the condition optional. */
        public static <C, T extends SelectorCondition<C>> Codec<Selector<C, T>> codec(Codec<T> conditionCodec) {
            return Codec.of((selector, ops) -> {
                JsonObject json = new JsonObject();
                selector.condition().ifPresent(condition -> json.add("condition", conditionCodec.write(condition, ops)));
                json.addProperty("priority", selector.priority());
                return json;
            }, (json, ops) -> {
                JsonObject object = json.getAsJsonObject();
                Optional<T> condition = object.has("condition") ? Optional.of(conditionCodec.read(object.get("condition"), ops)) : Optional.empty();
                return new Selector<>(condition, object.get("priority").getAsInt());
            });
        }

        public boolean isSatisfiedBy(C context) {
            return condition.map(c -> c.test(context)).orElse(true);
        }
    }
}
