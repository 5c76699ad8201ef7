// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootContextUser;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

import java.util.function.Predicate;

/** A test a loot roll must pass. Only {"condition": "minecraft:random_chance", "chance": ...} is read. */
public interface LootItemCondition extends LootContextUser, Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.of((condition, ops) -> {
        throw new UnsupportedOperationException("Loot conditions are only read");
    }, (json, ops) -> {
        String type = json.getAsJsonObject().get("condition").getAsString();
        if (!type.equals("minecraft:random_chance") && !type.equals("random_chance")) {
            throw new IllegalArgumentException("Unknown loot condition " + type);
        }
        return new LootItemRandomChanceCondition(NumberProviders.CODEC.read(json.getAsJsonObject().get("chance"), ops));
    });
}
