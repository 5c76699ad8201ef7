/*
 * Registers the sound events the mod plays, one DeferredHolder per sound, grouped loosely by the
 * mob or feature that uses it. Each holder goes through createSound, which uses the same string
 * for the registry name and the sound's location, so the two always match. The holders resolve
 * only once SOUND_EVENTS has been registered, and each key needs a matching entry in the mod's
 * sounds.json to have any audio.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTSoundRegistry {
    /**
     * SOUND_EVENTS must stay above every field that calls createSound: static fields initialize
     * top to bottom, and a holder created before this field is set would call register on null and
     * fail class loading.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "tricky_trials");
    //blitze
    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_AMBIENT = createSound("blitze_ambient");
    /**
     * Each holder is a DeferredHolder rather than a plain Supplier, so it can be passed wherever a
     * Holder of SoundEvent is expected as well as read with get().
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_HURT = createSound("blitze_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_DEATH = createSound("blitze_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_SHOOT = createSound("blitze_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_SHOOT_PRE = createSound("blitze_shoot_pre");
    //projectiles
    public static final DeferredHolder<SoundEvent, SoundEvent> EARTH_CHARGE = createSound("earth_charge");
    //bubblze
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_AMBIENT = createSound("bubblze_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_HURT = createSound("bubblze_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_DEATH = createSound("bubblze_death");
    /**
     * Bubblze has land hurt and land death sounds beside its regular hurt and death sounds; these
     * are separate events, and the choice between them is made where they are played.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_LAND_HURT = createSound("bubblze_land_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_LAND_DEATH = createSound("bubblze_land_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_SHOOT = createSound("bubblze_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLZE_SHOOT_PRE = createSound("bubblze_shoot_pre");
    public static final DeferredHolder<SoundEvent, SoundEvent> WATER_CHARGE = createSound("water_charge");
    //trial knight
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_AMBIENT = createSound("trial_knight_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_ATTACK = createSound("trial_knight_attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_HURT = createSound("trial_knight_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_DEATH = createSound("trial_knight_death");
    /**
     * TRIAL_ALTER_POWER sits with the trial knight sounds but its key lacks the trial_knight_
     * prefix, so its sounds.json entry is named trial_alter_power.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_ALTER_POWER = createSound("trial_alter_power");
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_SHOOT = createSound("trial_knight_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_SHOOT_PRE = createSound("trial_knight_shoot_pre");
    //bouldering zombie
    public static final DeferredHolder<SoundEvent, SoundEvent> BOULDERING_ZOMBIE_CLIMB = createSound("bouldering_zombie_climb");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOULDERING_ZOMBIE_DEATH = createSound("bouldering_zombie_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOULDERING_ZOMBIE_HURT = createSound("bouldering_zombie_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOULDERING_ZOMBIE_IDLE = createSound("bouldering_zombie_idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOULDERING_ZOMBIE_STEP = createSound("bouldering_zombie_step");

    /**
     * Viler witch sounds are split between this group and the VILER_WITCH_ fields further down.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> VILER_WITCH_DEATH = createSound("viler_witch_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> VILER_WITCH_HURT = createSound("viler_witch_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> VILER_WITCH_IDLE = createSound("viler_witch_idle");

    public static final DeferredHolder<SoundEvent, SoundEvent> BRISTLE_DEATH = createSound("bristle_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BRISTLE_HURT = createSound("bristle_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BRISTLE_IDLE = createSound("bristle_idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> BRISTLE_STEP = createSound("bristle_step");

    /**
     * The deflect sounds for blitze and trial knight are declared apart from their mobs' groups,
     * as is BLITZE_SLIDE below, so a search for one mob's sounds must cover these lines too.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_DEFLECT = createSound("blitze_deflect");
    public static final DeferredHolder<SoundEvent, SoundEvent> TRIAL_KNIGHT_DEFLECT = createSound("trial_knight_deflect");

    public static final DeferredHolder<SoundEvent, SoundEvent> BLITZE_SLIDE = createSound("blitze_slide");


    public static final DeferredHolder<SoundEvent, SoundEvent> VILER_WITCH_DRINK = createSound("viler_witch_drink");
    public static final DeferredHolder<SoundEvent, SoundEvent> VILER_WITCH_THROW = createSound("viler_witch_throw");
    public static final DeferredHolder<SoundEvent, SoundEvent> VILER_WITCH_VANISH = createSound("viler_witch_vanish");

    public static final DeferredHolder<SoundEvent, SoundEvent> COPPER_SPIKE_ATTACK = createSound("copper_spike_attack");

    /**
     * Only the titanium golem keys carry an entity_ prefix, so their registry names and
     * sounds.json entries read entity_titanium_golem_ followed by the action, not titanium_golem_.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_BECOME_STATUE = createSound("entity_titanium_golem_become_statue");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_DEATH = createSound("entity_titanium_golem_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_HURT = createSound("entity_titanium_golem_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_STEP = createSound("entity_titanium_golem_step");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_ITEM_DROP = createSound("entity_titanium_golem_item_drop");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_SHEAR = createSound("entity_titanium_golem_shear");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_SPAWN = createSound("entity_titanium_golem_spawn");
    public static final DeferredHolder<SoundEvent, SoundEvent> TITANIUM_GOLEM_SPIN = createSound("entity_titanium_golem_spin");



    public static final DeferredHolder<SoundEvent, SoundEvent> CREATOR_AMBIENT = createSound("creator_ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> CREATOR_HURT = createSound("creator_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> CREATOR_DEATH = createSound("creator_death");



    public static final DeferredHolder<SoundEvent, SoundEvent> HEAVY_CORE = createSound("heavy_core");

    /**
     * Registers one variable-range sound event named by key. Variable range means the hearing
     * distance grows with volume: 16 blocks up to volume 1, then 16 times the volume, so a sound
     * played at volume 2 reaches 32 blocks.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> createSound(String key){
        // The SoundEvent is built inside the supplier, at registration time rather than at class
        // load; registering the same key twice makes DeferredRegister throw.
        return SOUND_EVENTS.register(key, ()-> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("tricky_trials", key)));
    }
}
