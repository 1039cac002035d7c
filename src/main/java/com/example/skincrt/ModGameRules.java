/*
 * Registers a boolean game rule, off by default, when the class loads; the empty init() only
 * forces that loading.
 */
package com.example.skincrt;

import net.minecraft.world.level.GameRules;

public final class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> HIDDEN_EFFECTS_ENABLED = GameRules.register(
            "kiwismodHiddenEffects",
            GameRules.Category.PLAYER,
            GameRules.BooleanValue.create(false)
    );

    private ModGameRules() {
    }

    public static void init() {
    }
}
