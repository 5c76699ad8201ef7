// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.List;
import java.util.function.Function;

/** A loot function that runs only when all its conditions pass. */
public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> predicates;

    protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
        this.predicates = List.copyOf(predicates);
    }

    /** The "conditions" field (optional, empty by default) every conditional function has. */
    protected static <T extends LootItemConditionalFunction> Products.P1<T, List<LootItemCondition>> commonFields(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(function -> function.predicates));
    }

    protected static Builder<?> simpleBuilder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
        // The constructor is ignored, unlike Minecraft, whose builder creates the function with
        // its conditions.
        return new DummyBuilder();
    }

    @Override
    public abstract LootItemFunctionType<? extends LootItemConditionalFunction> getType();

    protected abstract ItemStack run(ItemStack stack, LootContext context);

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        for (LootItemCondition condition : predicates) {
            if (!condition.test(context)) {
                return stack;
            }
        }
        return run(stack, context);
    }

    /** Builds the function for generated loot tables; nothing generates them here, so nothing is kept. */
    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
    }

    static final class DummyBuilder extends Builder<DummyBuilder> {
    }
}
