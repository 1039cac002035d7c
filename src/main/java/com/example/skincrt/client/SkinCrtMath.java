/*
 * Packs and unpacks colour ints with red in the low byte and alpha in the high byte, the layout of
 * FastColor.ABGR32. On top of that it provides luminance, brightness rescaling, a histogram-based
 * average brightness and straight-alpha "over" compositing. Channels written through rgba are
 * clamped to 0..255 first.
 */
package com.example.skincrt.client;

import java.util.Arrays;

import net.minecraft.util.FastColor;

public final class SkinCrtMath {
    private SkinCrtMath() {
    }

    /**
     * FastColor.ABGR32.color takes alpha first and red last, and out-of-range channels saturate
     * rather than wrap.
     */
    public static int rgba(int r, int g, int b, int a) {
        return FastColor.ABGR32.color(clamp255(a), clamp255(b), clamp255(g), clamp255(r));
    }

    public static int red(int rgba) {
        return rgba & 0xFF;
    }

    public static int green(int rgba) {
        return (rgba >> 8) & 0xFF;
    }

    public static int blue(int rgba) {
        return (rgba >> 16) & 0xFF;
    }

    public static int alpha(int rgba) {
        // The unsigned shift keeps alpha positive even when the high bit is set.
        return (rgba >>> 24) & 0xFF;
    }

    /**
     * Rec. 709 luma weights give a value in 0..1.
     */
    public static float brightness(int rgba) {
        return (0.2126f * red(rgba) + 0.7152f * green(rgba) + 0.0722f * blue(rgba)) / 255f;
    }

    /**
     * Scales all three channels by target over current brightness. For example, (100,100,100) at
     * about 0.392 raised to 0.5 scales by about 1.275, giving 128. Clamping can stop saturated
     * colours from reaching the target.
     */
    public static int withBrightness(int rgba, float brightness) {
        float old = Math.max(0.001f, brightness(rgba));
        float target = clamp01(brightness);
        float scale = target / old;
        int r = clamp255(Math.round(red(rgba) * scale));
        int g = clamp255(Math.round(green(rgba) * scale));
        int b = clamp255(Math.round(blue(rgba) * scale));
        return rgba(r, g, b, alpha(rgba));
    }

    /**
     * Every pixel with nonzero alpha counts toward one of 256 rounded-brightness buckets. The
     * indices of the five fullest buckets are averaged without weighting and scaled to 0..1.
     */
    public static float averageOfFiveMostCommonBrightnesses(int[] rgbaPixels) {
        int[] buckets = new int[256];
        for (int pixel : rgbaPixels) {
            if (alpha(pixel) <= 0) {
                continue;
            }
            buckets[Math.round(brightness(pixel) * 255f)]++;
        }

        int[] top = new int[]{-1, -1, -1, -1, -1};
        for (int i = 0; i < buckets.length; i++) {
            for (int slot = 0; slot < top.length; slot++) {
                if (top[slot] == -1 || buckets[i] > buckets[top[slot]]) {
                    // Inserting at a slot shifts lower-ranked entries down and drops the last one.
                    // Ties keep the earlier index.
                    System.arraycopy(top, slot, top, slot + 1, top.length - slot - 1);
                    top[slot] = i;
                    break;
                }
            }
        }

        return (float) Arrays.stream(top)
                .filter(value -> value >= 0)
                .average()
                .orElse(128.0) / 255f;
    }

    /**
     * Uses straight alpha, and returns 0 when both layers are fully transparent.
     */
    public static int blendOver(int under, int over) {
        float overA = alpha(over) / 255f;
        float underA = alpha(under) / 255f;
        float outA = overA + underA * (1f - overA);
        if (outA <= 0f) {
            return 0;
        }
        int r = blendChannel(red(under), red(over), underA, overA, outA);
        int g = blendChannel(green(under), green(over), underA, overA, outA);
        int b = blendChannel(blue(under), blue(over), underA, overA, outA);
        int a = clamp255((int) (outA * 255f));
        return rgba(r, g, b, a);
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private static int blendChannel(int under, int over, float underA, float overA, float outA) {
        float underC = under / 255f;
        float overC = over / 255f;
        // Dividing by the combined alpha turns the premultiplied sum back into a straight colour.
        return clamp255((int) (((overC * overA) + underC * underA * (1f - overA)) / outA * 255f));
    }

    public static int clamp255(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
