/*
 * Declares the mod's custom sounds: each sound gets a namespaced id under "neon-white", then a
 * sound event built from that id when the class loads, and then a registration call in init. That
 * call puts the id/event pair into the sound-event registry held in class_7923.field_41172. The
 * ids come before the events because Java runs static initializers top to bottom, so each event
 * reads an id that is already set. A block sound group reuses the glass-water step event as its
 * step sound. Class loading only builds the events, and init must run before they are registered.
 */
package net.bralebex.neonwhite.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

/**
 * Holds only static state and has no instance members, so every id, event and sound group is
 * reached through the class itself.
 */
public class ModSounds {

    /**
     * Each id joins the namespace "neon-white" with a path, and the path string, not the field
     * name, is the key that resource sound definitions must match. Renaming a field leaves the
     * registered key alone, while editing a path changes it.
     */
    public static class_2960 ABILITY_DOMINION = class_2960.method_60655("neon-white", "ability_dominion");
    public static class_2960 ABILITY_ELEVATE = class_2960.method_60655("neon-white", "ability_elevate");
    public static class_2960 ABILITY_FIREBALL = class_2960.method_60655("neon-white", "ability_fireball");
    public static class_2960 ABILITY_GODSPEED = class_2960.method_60655("neon-white", "ability_godspeed");
    public static class_2960 ABILITY_PURIFY = class_2960.method_60655("neon-white", "ability_purify");
    public static class_2960 ABILITY_STOMP = class_2960.method_60655("neon-white", "ability_stomp");
    public static class_2960 AMMO_COLLECT = class_2960.method_60655("neon-white", "ammo_collect");
    /**
     * The event built from this id also becomes the step sound of GLASS_WATER_BLOCK_SOUNDS, so the
     * path here must match a defined sound for that block's footsteps to be heard.
     */
    public static class_2960 BLOCK_GLASS_WATER_STEP = class_2960.method_60655("neon-white", "block_glass_water_step");
    public static class_2960 BULLET_IMPACT = class_2960.method_60655("neon-white", "bullet_impact");
    public static class_2960 BULLET_IMPACT_BODY = class_2960.method_60655("neon-white", "bullet_impact_body");
    public static class_2960 ENEMY_BALLOON_POP = class_2960.method_60655("neon-white", "enemy_balloon_pop");
    public static class_2960 ENEMY_DIE = class_2960.method_60655("neon-white", "enemy_die");
    public static class_2960 ENEMY_HIT = class_2960.method_60655("neon-white", "enemy_hit");
    public static class_2960 ENEMY_IDLE_LOOP_LIGHT = class_2960.method_60655("neon-white", "enemy_idle_loop_light");
    public static class_2960 ENEMY_IDLE_LOOP_LOW = class_2960.method_60655("neon-white", "enemy_idle_loop_low");
    public static class_2960 EQUIP_DOMINION = class_2960.method_60655("neon-white", "equip_dominion");
    public static class_2960 EQUIP_ELEVATE = class_2960.method_60655("neon-white", "equip_elevate");
    public static class_2960 EQUIP_FIREBALL = class_2960.method_60655("neon-white", "equip_fireball");
    public static class_2960 EQUIP_GODSPEED = class_2960.method_60655("neon-white", "equip_godspeed");
    public static class_2960 EQUIP_PURIFY = class_2960.method_60655("neon-white", "equip_purify");
    public static class_2960 EQUIP_STOMP = class_2960.method_60655("neon-white", "equip_stomp");
    public static class_2960 EXIT_GATE_LOOP = class_2960.method_60655("neon-white", "exit_gate_loop");
    public static class_2960 EXIT_GATE_UNLOCK = class_2960.method_60655("neon-white", "exit_gate_unlock");
    public static class_2960 FIRE_DOMINION_ROCKET = class_2960.method_60655("neon-white", "fire_dominion_rocket");
    public static class_2960 FIRE_ELEVATE_BULLET = class_2960.method_60655("neon-white", "fire_elevate_bullet");
    public static class_2960 FIRE_FIREBALL_BULLETS = class_2960.method_60655("neon-white", "fire_fireball_bullets");
    public static class_2960 FIRE_GODSPEED_BULLET = class_2960.method_60655("neon-white", "fire_godspeed_bullet");
    public static class_2960 FIRE_PURIFY_BULLET = class_2960.method_60655("neon-white", "fire_purify_bullet");
    public static class_2960 FIRE_STOMP_BULLET = class_2960.method_60655("neon-white", "fire_stomp_bullet");
    public static class_2960 GRAPPLE_END = class_2960.method_60655("neon-white", "grapple_end");
    public static class_2960 GRAPPLE_LOOP = class_2960.method_60655("neon-white", "grapple_loop");
    public static class_2960 KILL_CONFIRM = class_2960.method_60655("neon-white", "kill_confirm");
    public static class_2960 KILL_FINAL = class_2960.method_60655("neon-white", "kill_final");
    public static class_2960 LEVEL_END = class_2960.method_60655("neon-white", "level_end");
    public static class_2960 LEVEL_START = class_2960.method_60655("neon-white", "level_start");
    public static class_2960 MINE_ACTIVATE = class_2960.method_60655("neon-white", "mine_activate");
    public static class_2960 MISSILE = class_2960.method_60655("neon-white", "missile");
    /**
     * Music paths carry a "music/" prefix, giving keys such as "neon-white:music/track_1". The
     * slash is part of the id path, so the sound definition must use the same prefixed key.
     */
    public static class_2960 MUSIC_TRACK_1 = class_2960.method_60655("neon-white", "music/track_1");
    public static class_2960 MUSIC_TRACK_2 = class_2960.method_60655("neon-white", "music/track_2");
    public static class_2960 MUSIC_TRACK_3 = class_2960.method_60655("neon-white", "music/track_3");
    public static class_2960 MUSIC_TRACK_4 = class_2960.method_60655("neon-white", "music/track_4");
    public static class_2960 STOMP = class_2960.method_60655("neon-white", "stomp");
    public static class_2960 WATER_LOOP = class_2960.method_60655("neon-white", "water_loop");
    /**
     * The path here is "wind", not "wind_loop", so the registered key is "neon-white:wind" even
     * though the field and its event are named WIND_LOOP.
     */
    public static class_2960 WIND_LOOP = class_2960.method_60655("neon-white", "wind");

    // Static SoundEvent
    public static class_3414 ABILITY_DOMINION_EVENT = class_3414.method_47908(ABILITY_DOMINION);
    /**
     * Each event is built from the id field of the same name above. This depends on those id
     * initializers having already run, which top-to-bottom static initialization guarantees. The
     * event objects exist from class load, but the registry does not hold them until init runs.
     */
    public static class_3414 ABILITY_ELEVATE_EVENT = class_3414.method_47908(ABILITY_ELEVATE);
    public static class_3414 ABILITY_FIREBALL_EVENT = class_3414.method_47908(ABILITY_FIREBALL);
    public static class_3414 ABILITY_GODSPEED_EVENT = class_3414.method_47908(ABILITY_GODSPEED);
    public static class_3414 ABILITY_PURIFY_EVENT = class_3414.method_47908(ABILITY_PURIFY);
    public static class_3414 ABILITY_STOMP_EVENT = class_3414.method_47908(ABILITY_STOMP);
    public static class_3414 AMMO_COLLECT_EVENT = class_3414.method_47908(AMMO_COLLECT);
    public static class_3414 BLOCK_GLASS_WATER_STEP_EVENT = class_3414.method_47908(BLOCK_GLASS_WATER_STEP);
    public static class_3414 BULLET_IMPACT_EVENT = class_3414.method_47908(BULLET_IMPACT);
    public static class_3414 BULLET_IMPACT_BODY_EVENT = class_3414.method_47908(BULLET_IMPACT_BODY);
    public static class_3414 ENEMY_BALLOON_POP_EVENT = class_3414.method_47908(ENEMY_BALLOON_POP);
    public static class_3414 ENEMY_DIE_EVENT = class_3414.method_47908(ENEMY_DIE);
    public static class_3414 ENEMY_HIT_EVENT = class_3414.method_47908(ENEMY_HIT);
    public static class_3414 ENEMY_IDLE_LOOP_LIGHT_EVENT = class_3414.method_47908(ENEMY_IDLE_LOOP_LIGHT);
    public static class_3414 ENEMY_IDLE_LOOP_LOW_EVENT = class_3414.method_47908(ENEMY_IDLE_LOOP_LOW);
    public static class_3414 EQUIP_DOMINION_EVENT = class_3414.method_47908(EQUIP_DOMINION);
    public static class_3414 EQUIP_ELEVATE_EVENT = class_3414.method_47908(EQUIP_ELEVATE);
    public static class_3414 EQUIP_FIREBALL_EVENT = class_3414.method_47908(EQUIP_FIREBALL);
    public static class_3414 EQUIP_GODSPEED_EVENT = class_3414.method_47908(EQUIP_GODSPEED);
    public static class_3414 EQUIP_PURIFY_EVENT = class_3414.method_47908(EQUIP_PURIFY);
    public static class_3414 EQUIP_STOMP_EVENT = class_3414.method_47908(EQUIP_STOMP);
    public static class_3414 EXIT_GATE_LOOP_EVENT = class_3414.method_47908(EXIT_GATE_LOOP);
    public static class_3414 EXIT_GATE_UNLOCK_EVENT = class_3414.method_47908(EXIT_GATE_UNLOCK);
    public static class_3414 FIRE_DOMINION_ROCKET_EVENT = class_3414.method_47908(FIRE_DOMINION_ROCKET);
    public static class_3414 FIRE_ELEVATE_BULLET_EVENT = class_3414.method_47908(FIRE_ELEVATE_BULLET);
    public static class_3414 FIRE_FIREBALL_BULLETS_EVENT = class_3414.method_47908(FIRE_FIREBALL_BULLETS);
    public static class_3414 FIRE_GODSPEED_BULLET_EVENT = class_3414.method_47908(FIRE_GODSPEED_BULLET);
    public static class_3414 FIRE_PURIFY_BULLET_EVENT = class_3414.method_47908(FIRE_PURIFY_BULLET);
    public static class_3414 FIRE_STOMP_BULLET_EVENT = class_3414.method_47908(FIRE_STOMP_BULLET);
    public static class_3414 GRAPPLE_END_EVENT = class_3414.method_47908(GRAPPLE_END);
    public static class_3414 GRAPPLE_LOOP_EVENT = class_3414.method_47908(GRAPPLE_LOOP);
    public static class_3414 KILL_CONFIRM_EVENT = class_3414.method_47908(KILL_CONFIRM);
    public static class_3414 KILL_FINAL_EVENT = class_3414.method_47908(KILL_FINAL);
    public static class_3414 LEVEL_END_EVENT = class_3414.method_47908(LEVEL_END);
    public static class_3414 LEVEL_START_EVENT = class_3414.method_47908(LEVEL_START);
    public static class_3414 MINE_ACTIVATE_EVENT = class_3414.method_47908(MINE_ACTIVATE);
    public static class_3414 MISSILE_EVENT = class_3414.method_47908(MISSILE);

    /**
     * The four music events are built exactly like the effect events and differ only in their id
     * paths, which group them under music/.
     */
    public static class_3414 MUSIC_TRACK_1_EVENT = class_3414.method_47908(MUSIC_TRACK_1);
    public static class_3414 MUSIC_TRACK_2_EVENT = class_3414.method_47908(MUSIC_TRACK_2);
    public static class_3414 MUSIC_TRACK_3_EVENT = class_3414.method_47908(MUSIC_TRACK_3);
    public static class_3414 MUSIC_TRACK_4_EVENT = class_3414.method_47908(MUSIC_TRACK_4);

    public static class_3414 STOMP_EVENT = class_3414.method_47908(STOMP);
    public static class_3414 WATER_LOOP_EVENT = class_3414.method_47908(WATER_LOOP);
    /**
     * Built from the id whose path is "wind", so this event's own id is "neon-white:wind" and must
     * match the key used in init.
     */
    public static class_3414 WIND_LOOP_EVENT = class_3414.method_47908(WIND_LOOP);

    // SoundType o BlockSoundGroup
    public static final class_2498 GLASS_WATER_BLOCK_SOUNDS = new class_2498(
            1.0F,
            1.0F,
            net.minecraft.class_3417.field_15081, // break sound
            ModSounds.BLOCK_GLASS_WATER_STEP_EVENT, // custom step sound
            class_3417.field_14843, // place sound
            class_3417.field_14583, // hit sound
            class_3417.field_14666  // fall sound
    );

    /**
     * Registers every id/event pair declared above in the sound-event registry, since building the
     * events at class load does not register them. Call it once during mod initialization, before
     * the registries are frozen. A second call would try to add each id again.
     */
    public static void init() {
        // Each call passes the registry, the key to file the event under, and the event itself.
        // The key should be the same id the event was built from, so the registry key and the
        // event's own id agree. For example, ABILITY_DOMINION is both the key here and the
        // argument used to build ABILITY_DOMINION_EVENT.
        class_2378.method_10230(class_7923.field_41172, ABILITY_DOMINION, ABILITY_DOMINION_EVENT);
        class_2378.method_10230(class_7923.field_41172, ABILITY_ELEVATE, ABILITY_ELEVATE_EVENT);
        class_2378.method_10230(class_7923.field_41172, ABILITY_FIREBALL, ABILITY_FIREBALL_EVENT);
        class_2378.method_10230(class_7923.field_41172, ABILITY_GODSPEED, ABILITY_GODSPEED_EVENT);
        class_2378.method_10230(class_7923.field_41172, ABILITY_PURIFY, ABILITY_PURIFY_EVENT);
        class_2378.method_10230(class_7923.field_41172, ABILITY_STOMP, ABILITY_STOMP_EVENT);
        class_2378.method_10230(class_7923.field_41172, AMMO_COLLECT, AMMO_COLLECT_EVENT);
        // GLASS_WATER_BLOCK_SOUNDS holds this same event object as its step sound, so the block
        // group and the registry refer to one instance.
        class_2378.method_10230(class_7923.field_41172, BLOCK_GLASS_WATER_STEP, BLOCK_GLASS_WATER_STEP_EVENT);
        class_2378.method_10230(class_7923.field_41172, BULLET_IMPACT, BULLET_IMPACT_EVENT);
        class_2378.method_10230(class_7923.field_41172, BULLET_IMPACT_BODY, BULLET_IMPACT_BODY_EVENT);
        class_2378.method_10230(class_7923.field_41172, ENEMY_BALLOON_POP, ENEMY_BALLOON_POP_EVENT);
        class_2378.method_10230(class_7923.field_41172, ENEMY_DIE, ENEMY_DIE_EVENT);
        class_2378.method_10230(class_7923.field_41172, ENEMY_HIT, ENEMY_HIT_EVENT);
        class_2378.method_10230(class_7923.field_41172, ENEMY_IDLE_LOOP_LIGHT, ENEMY_IDLE_LOOP_LIGHT_EVENT);
        class_2378.method_10230(class_7923.field_41172, ENEMY_IDLE_LOOP_LOW, ENEMY_IDLE_LOOP_LOW_EVENT);
        class_2378.method_10230(class_7923.field_41172, EQUIP_DOMINION, EQUIP_DOMINION_EVENT);
        class_2378.method_10230(class_7923.field_41172, EQUIP_ELEVATE, EQUIP_ELEVATE_EVENT);
        class_2378.method_10230(class_7923.field_41172, EQUIP_FIREBALL, EQUIP_FIREBALL_EVENT);
        class_2378.method_10230(class_7923.field_41172, EQUIP_GODSPEED, EQUIP_GODSPEED_EVENT);
        class_2378.method_10230(class_7923.field_41172, EQUIP_PURIFY, EQUIP_PURIFY_EVENT);
        class_2378.method_10230(class_7923.field_41172, EQUIP_STOMP, EQUIP_STOMP_EVENT);
        class_2378.method_10230(class_7923.field_41172, EXIT_GATE_LOOP, EXIT_GATE_LOOP_EVENT);
        class_2378.method_10230(class_7923.field_41172, EXIT_GATE_UNLOCK, EXIT_GATE_UNLOCK_EVENT);
        // The FIRE_ entries mirror the ABILITY_ and EQUIP_ groups, with one sound per name:
        // dominion, elevate, fireball, godspeed, purify and stomp. Adding a new name in one group
        // does not add it to the others.
        class_2378.method_10230(class_7923.field_41172, FIRE_DOMINION_ROCKET, FIRE_DOMINION_ROCKET_EVENT);
        class_2378.method_10230(class_7923.field_41172, FIRE_ELEVATE_BULLET, FIRE_ELEVATE_BULLET_EVENT);
        class_2378.method_10230(class_7923.field_41172, FIRE_FIREBALL_BULLETS, FIRE_FIREBALL_BULLETS_EVENT);
        class_2378.method_10230(class_7923.field_41172, FIRE_GODSPEED_BULLET, FIRE_GODSPEED_BULLET_EVENT);
        class_2378.method_10230(class_7923.field_41172, FIRE_PURIFY_BULLET, FIRE_PURIFY_BULLET_EVENT);
        class_2378.method_10230(class_7923.field_41172, FIRE_STOMP_BULLET, FIRE_STOMP_BULLET_EVENT);
        class_2378.method_10230(class_7923.field_41172, GRAPPLE_END, GRAPPLE_END_EVENT);
        class_2378.method_10230(class_7923.field_41172, GRAPPLE_LOOP, GRAPPLE_LOOP_EVENT);
        class_2378.method_10230(class_7923.field_41172, KILL_CONFIRM, KILL_CONFIRM_EVENT);
        class_2378.method_10230(class_7923.field_41172, KILL_FINAL, KILL_FINAL_EVENT);
        class_2378.method_10230(class_7923.field_41172, MINE_ACTIVATE, MINE_ACTIVATE_EVENT);
        class_2378.method_10230(class_7923.field_41172, MISSILE, MISSILE_EVENT);
        // Registration order differs from declaration order here, with the music entries placed
        // before the level sounds. This does not matter, because each entry is filed under its own
        // id.
        class_2378.method_10230(class_7923.field_41172, MUSIC_TRACK_1, MUSIC_TRACK_1_EVENT);
        class_2378.method_10230(class_7923.field_41172, MUSIC_TRACK_2, MUSIC_TRACK_2_EVENT);
        class_2378.method_10230(class_7923.field_41172, MUSIC_TRACK_3, MUSIC_TRACK_3_EVENT);
        class_2378.method_10230(class_7923.field_41172, MUSIC_TRACK_4, MUSIC_TRACK_4_EVENT);
        class_2378.method_10230(class_7923.field_41172, LEVEL_END, LEVEL_END_EVENT);
        class_2378.method_10230(class_7923.field_41172, LEVEL_START, LEVEL_START_EVENT);
        class_2378.method_10230(class_7923.field_41172, STOMP, STOMP_EVENT);
        class_2378.method_10230(class_7923.field_41172, WATER_LOOP, WATER_LOOP_EVENT);
        // The last entry files WIND_LOOP_EVENT under "neon-white:wind". The 44 calls cover each of
        // the 44 ids declared above. Adding a sound therefore takes three steps: an id field, an
        // event field built from it, and a matching call here.
        class_2378.method_10230(class_7923.field_41172, WIND_LOOP, WIND_LOOP_EVENT);
    }
}
