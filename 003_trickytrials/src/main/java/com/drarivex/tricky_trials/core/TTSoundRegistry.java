/*
 * Registers the mod's sound events, one DeferredHolder per name, through the createSound helper.
 * Each name becomes the path of a tricky_trials id, which serves both as the registry name and as
 * the sound location. The name must therefore match a key in the mod's sounds definition for
 * anything to play. Holders resolve only after SOUND_EVENTS is added to the mod event bus; calling
 * get before that fails.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTSoundRegistry {
    /**
     * Must stay declared above every createSound call. Static fields initialise in textual order,
     * so a later declaration would leave SOUND_EVENTS null while the holders below are built.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "tricky_trials");

    /**
     * Field names mirror their id paths in upper case, except for the titanium golem group at the
     * end. Only the string passed to createSound decides the id, so renaming a field leaves the
     * sound untouched.
     */
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_AMBIENT = createSound("blitze_ambient");
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_HURT = createSound("blitze_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_DEATH = createSound("blitze_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_SHOOT = createSound("blitze_shoot");
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_SHOOT_PRE = createSound("blitze_shoot_pre");
    public static final DeferredHolder<SoundEvent,SoundEvent> EARTH_CHARGE = createSound("earth_charge");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_AMBIENT = createSound("bubblze_ambient");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_HURT = createSound("bubblze_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_DEATH = createSound("bubblze_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_LAND_HURT = createSound("bubblze_land_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_LAND_DEATH = createSound("bubblze_land_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_SHOOT = createSound("bubblze_shoot");
    public static final DeferredHolder<SoundEvent,SoundEvent> BUBBLZE_SHOOT_PRE = createSound("bubblze_shoot_pre");
    public static final DeferredHolder<SoundEvent,SoundEvent> WATER_CHARGE = createSound("water_charge");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_AMBIENT = createSound("trial_knight_ambient");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_ATTACK = createSound("trial_knight_attack");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_HURT = createSound("trial_knight_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_DEATH = createSound("trial_knight_death");
    /**
     * trial_alter_power sits among the trial knight sounds but has no trial_knight prefix, so a
     * search by prefix misses it.
     */
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_ALTER_POWER = createSound("trial_alter_power");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_SHOOT = createSound("trial_knight_shoot");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_SHOOT_PRE = createSound("trial_knight_shoot_pre");
    public static final DeferredHolder<SoundEvent,SoundEvent> HEAVY_CORE = createSound("heavy_core");

    public static final DeferredHolder<SoundEvent,SoundEvent> BOULDERING_ZOMBIE_CLIMB = createSound("bouldering_zombie_climb");
    public static final DeferredHolder<SoundEvent,SoundEvent> BOULDERING_ZOMBIE_DEATH = createSound("bouldering_zombie_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> BOULDERING_ZOMBIE_HURT = createSound("bouldering_zombie_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> BOULDERING_ZOMBIE_IDLE = createSound("bouldering_zombie_idle");
    public static final DeferredHolder<SoundEvent,SoundEvent> BOULDERING_ZOMBIE_STEP = createSound("bouldering_zombie_step");

    public static final DeferredHolder<SoundEvent,SoundEvent> VILER_WITCH_DEATH = createSound("viler_witch_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> VILER_WITCH_HURT = createSound("viler_witch_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> VILER_WITCH_IDLE = createSound("viler_witch_idle");

    /**
     * Bristle, grunter and lobber each get the same four events, death, hurt, idle and step. Each
     * event needs its own key in the sounds definition.
     */
    public static final DeferredHolder<SoundEvent,SoundEvent> BRISTLE_DEATH = createSound("bristle_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> BRISTLE_HURT = createSound("bristle_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> BRISTLE_IDLE = createSound("bristle_idle");
    public static final DeferredHolder<SoundEvent,SoundEvent> BRISTLE_STEP = createSound("bristle_step");
    public static final DeferredHolder<SoundEvent,SoundEvent> GRUNTER_DEATH = createSound("grunter_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> GRUNTER_HURT = createSound("grunter_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> GRUNTER_IDLE = createSound("grunter_idle");
    public static final DeferredHolder<SoundEvent,SoundEvent> GRUNTER_STEP = createSound("grunter_step");
    public static final DeferredHolder<SoundEvent,SoundEvent> LOBBER_DEATH = createSound("lobber_death");
    public static final DeferredHolder<SoundEvent,SoundEvent> LOBBER_HURT = createSound("lobber_hurt");
    public static final DeferredHolder<SoundEvent,SoundEvent> LOBBER_IDLE = createSound("lobber_idle");
    public static final DeferredHolder<SoundEvent,SoundEvent> LOBBER_STEP = createSound("lobber_step");
    /**
     * These Blitze and trial knight entries sit apart from their groups above. Where a field sits
     * has no bearing on its id, so they can be moved freely.
     */
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_DEFLECT = createSound("blitze_deflect");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_DEFLECT = createSound("trial_knight_deflect");
    public static final DeferredHolder<SoundEvent,SoundEvent> BLITZE_SLIDE = createSound("blitze_slide");
    public static final DeferredHolder<SoundEvent,SoundEvent> TRIAL_KNIGHT_SPAWN_CORE = createSound("trial_knight_spawn_core");

    /**
     * Extra per-mob actions (drink, attack, shoot), plus the copper spike attack, follow the same
     * naming rule as the groups above.
     */
    public static final DeferredHolder<SoundEvent,SoundEvent> VILER_WITCH_DRINK = createSound("viler_witch_drink");
    public static final DeferredHolder<SoundEvent,SoundEvent> GRUNTER_ATTACK = createSound("grunter_attack");
    public static final DeferredHolder<SoundEvent,SoundEvent> LOBBER_SHOOT = createSound("lobber_shoot");
    public static final DeferredHolder<SoundEvent,SoundEvent> COPPER_SPIKE_ATTACK = createSound("copper_spike_attack");

    /**
     * The titanium golem ids carry an entity_ prefix that the field names drop. The sounds
     * definition must use keys like entity_titanium_golem_step, not titanium_golem_step.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_BECOME_STATUE = createSound("entity_titanium_golem_become_statue");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_DEATH = createSound("entity_titanium_golem_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_HURT = createSound("entity_titanium_golem_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_STEP = createSound("entity_titanium_golem_step");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_ITEM_DROP = createSound("entity_titanium_golem_item_drop");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_SPAWN = createSound("entity_titanium_golem_spawn");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_SPIN = createSound("entity_titanium_golem_spin");

    /**
     * Registers the name right away, while this class initialises, but builds the SoundEvent only
     * when the register fires. A name that is not a valid lowercase identifier path throws at that
     * point. So does a name already registered in SOUND_EVENTS.
     */
    private static DeferredHolder<SoundEvent,SoundEvent> createSound(String name){
        // A variable-range event has no fixed hearing distance; the range follows the playback
        // volume. It is 16 blocks at volume 1 or below and 32 at volume 2.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("tricky_trials", name)));
    }
}
