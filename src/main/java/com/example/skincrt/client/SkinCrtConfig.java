/*
 * Compile-time tuning constants for the client skin effect: output texture size, colour and
 * brightness adjustments, overlay and scanline strength, debug switches, and transition timing.
 */
package com.example.skincrt.client;

public final class SkinCrtConfig {
    /**
     * Output edge in pixels; 64 matches the width of a standard player skin.
     */
    public static final int OUTPUT_SIZE = 64;

    public static final float SKIN_DEVIATION_STRENGTH = 0.16F;
    public static final float OUTPUT_BRIGHTNESS_BIAS = 0.06F;
    public static final float MIN_OUTPUT_BRIGHTNESS = 0.24F;
    public static final float MAP_TEXTURE_BLEND_ALPHA = 0.42F;
    public static final float HEAD_CONTRAST_MULTIPLIER = 1.85F;

    public static final float PLAYER_OVERLAY_ALPHA = 1.00F;
    public static final boolean SLOW_OVERLAY_ANIMATION = true;
    public static final float OVERLAY_ANIMATION_SLOW_FACTOR = 0.00F;
    public static final boolean RAMP_OVERLAY_ANIMATION_SLOWDOWN = true;
    public static final boolean ENABLE_SCANLINE_OVERLAY = true;
    public static final boolean SCANLINE_OVERLAY_USES_COLOR = true;
    public static final float SCANLINE_TEXTURE_ALPHA_MULTIPLIER = 50.00F;
    public static final float SCANLINE_DARKEN_STRENGTH = 0.65F;

    public static final int DEBUG_SOLID_COLOR_MODE = 0;
    public static final boolean WRITE_DEBUG_TEXTURE = true;

    public static final float SCANLINE_ALPHA = 0.34F;
    /**
     * Measured in game ticks; at 20 ticks per second, 240 ticks is 12 seconds.
     */
    public static final float DEFAULT_TRANSITION_TICKS = 240.0F;
    /**
     * If spread evenly, 24 frames over 240 ticks is one frame per 10 ticks.
     */
    public static final int TRANSITION_FRAMES = 24;

    private SkinCrtConfig() {
    }
}
