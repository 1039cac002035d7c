/*
 * Builds a square CRT-styled image from a player skin and registers it with the client texture
 * manager under a key; closing the object releases the dynamic texture. For each output pixel,
 * generate samples the skin, falling back to the base layer where an overlay pixel is empty. It
 * shifts a CRT base colour by how far the skin brightness sits from the skin's common-brightness
 * average, and lays that over a tinted grayscale copy of the player. Scanlines, a transition tint
 * and a transition mask are then applied, and the result is composited over the raw skin pixel.
 * Each effect texture is looked up per texture set, and a procedural pattern or neutral value
 * stands in when it cannot be loaded.
 */
package com.example.skincrt.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public final class SkinCrtGeneratedTexture implements AutoCloseable {
    /**
     * The location that register returned, exposed through id() for rendering.
     */
    private final ResourceLocation id;
    private final DynamicTexture texture;

    /**
     * The image is generated before registration, so a slow or failing generation never leaves a
     * half-registered texture.
     */
    public SkinCrtGeneratedTexture(String key, String textureSet, NativeImage skinImage, float transitionProgress) {
        NativeImage output = generate(textureSet, skinImage, transitionProgress);
        this.texture = new DynamicTexture(output);
        this.id = Minecraft.getInstance().getTextureManager().register("kiwismod/" + key, texture);
    }

    public ResourceLocation id() {
        return id;
    }

    @Override
    public void close() {
        texture.close();
    }

    /**
     * The skin must be non-null, and every skin pixel is read up front to compute the average. The
     * loaded effect images are local and closed in the finally block. The returned image is handed
     * to the caller.
     */
    private static NativeImage generate(String textureSet, NativeImage skin, float transitionProgress) {
        int size = SkinCrtConfig.OUTPUT_SIZE;
        NativeImage image = new NativeImage(size, size, true);
        int[] skinPixels = readSkinPixels(skin);
        // A value in 0..1 that serves as the reference point; each pixel's deviation from it
        // drives how much the CRT colour is brightened or darkened.
        float average = SkinCrtMath.averageOfFiveMostCommonBrightnesses(skinPixels);

        NativeImage crtBase = loadTextureSetImage(textureSet, "crt_base.png");
        NativeImage scanlineOverlay = loadTextureSetImage(textureSet, "scanline_overlay.png");
        NativeImage transitionTint = loadTextureSetImage(textureSet, "transition_tint.png");
        NativeImage transitionMask = loadTextureSetImage(textureSet, "transition_mask.png");

        // Computed before the loop so that the whole base texture is scanned once, while it is
        // still open.
        int dominantMapColor = dominantMapColor(crtBase);

        try {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // A nonzero debug colour replaces every pixel and skips all other work; 0
                    // means the debug mode is off.
                    int debugPixel = debugSolidColor();
                    if (debugPixel != 0) {
                        image.setPixelRGBA(x, y, debugPixel);
                        continue;
                    }

                    int skinPixel = sample(skin, x, y, size);
                    // Alpha of 8 or less counts as empty skin, so the output stays fully clear
                    // there rather than receiving the effect.
                    if (SkinCrtMath.alpha(skinPixel) <= 8) {
                        image.setPixelRGBA(x, y, SkinCrtMath.rgba(0, 0, 0, 0));
                        continue;
                    }

                    float skinBrightnessOnly = SkinCrtMath.brightness(skinPixel);
                    skinBrightnessOnly = boostHeadContrast(skinBrightnessOnly, x, y, size, average);
                    // For example, a skin brightness of 0.60 against an average of 0.50 gives
                    // +0.10, which brightens the CRT colour below.
                    float deviation = skinBrightnessOnly - average;
                    int crtPixel = sampleOrProcedural(crtBase, x, y, size, proceduralCrtPixel(x, y));
                    int mapped = applySkinBrightnessDeviation(crtPixel, deviation);
                    int grayscalePlayer = colorizeSkinBrightness(skinBrightnessOnly, dominantMapColor, SkinCrtMath.alpha(skinPixel));
                    // The blend alpha rounds to 107 of 255, so the CRT colour covers about 42%
                    // of the grayscale player beneath it.
                    mapped = withAlpha(mapped, Math.round(SkinCrtConfig.MAP_TEXTURE_BLEND_ALPHA * 255.0F));
                    // The CRT colour is the upper layer here, so the grayscale player shows
                    // through it according to the blend alpha.
                    mapped = SkinCrtMath.blendOver(grayscalePlayer, mapped);
                    float[] playerMaskCoords = playerCenteredMaskCoordinates(x, y, size);

                    int scanlined = applyScanlineOverlay(mapped, scanlineOverlay, x, y, size);
                    // The square mask uses player-centred coordinates, so the transition grows
                    // over the canonical body layout rather than the raw skin atlas.
                    float squareMask = SkinCrtTransition.squareMaskAlpha(playerMaskCoords[0], playerMaskCoords[1], transitionProgress);
                    float textureMask = maskAlpha(transitionMask, x, y, size);
                    int transitionPixel = sampleOrProcedural(transitionTint, x, y, size, SkinCrtMath.rgba(0, 0, 0, 0));
                    int transitioned = SkinCrtMath.blendOver(scanlined, transitionPixel);
                    // Both masks scale the effect's alpha together. A zero in either one hides the
                    // effect for this pixel.
                    int maskedEffect = multiplyAlpha(transitioned, squareMask * textureMask);
                    // Compositing over the original skin means that wherever the effect is masked
                    // out, the unmodified skin pixel shows.
                    image.setPixelRGBA(x, y, SkinCrtMath.blendOver(skinPixel, maskedEffect));
                }
            }
        } finally {
            closeIfPresent(crtBase);
            closeIfPresent(scanlineOverlay);
            closeIfPresent(transitionTint);
            closeIfPresent(transitionMask);
        }

        // Every generated image is written to the same file in the game directory, replacing the
        // previous one. A write error is swallowed so that generation still succeeds.
        writeDebugTexture(image);
        return image;
    }

    /**
     * Any IOException, including a resource that cannot be opened, yields null. A non-null result
     * belongs to the caller, which must close it.
     */
    private static NativeImage loadOptionalTexture(ResourceLocation location) {
        Minecraft minecraft = Minecraft.getInstance();
        try (InputStream stream = minecraft.getResourceManager().open(location)) {
            return NativeImage.read(stream);
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * The set-specific path is tried first. Only "hidden1" then falls back to the shared path, and
     * every other set gets null.
     */
    private static NativeImage loadTextureSetImage(String textureSet, String fileName) {
        NativeImage setImage = loadOptionalTexture(ResourceLocation.fromNamespaceAndPath(
                "kiwismod",
                "textures/effect/" + textureSet + "/" + fileName));
        if (setImage != null) {
            return setImage;
        }
        // The "hidden1" set may also use the shared textures directly under textures/effect.
        if ("hidden1".equals(textureSet)) {
            return loadOptionalTexture(ResourceLocation.fromNamespaceAndPath("kiwismod", "textures/effect/" + fileName));
        }
        return null;
    }

    /**
     * Maps an output coordinate onto the texture by integer scaling. For example, with a 128
     * output and a 64-wide texture, x=100 gives 100*64/128=50. A null texture returns the fallback
     * unchanged.
     */
    private static int sampleOrProcedural(NativeImage texture, int x, int y, int outputSize, int fallback) {
        if (texture == null) {
            return fallback;
        }

        int sx = Math.floorMod(x * texture.getWidth() / outputSize, texture.getWidth());
        int sy = Math.floorMod(y * texture.getHeight() / outputSize, texture.getHeight());
        return fromNativeImagePixel(texture.getPixelRGBA(sx, sy));
    }

    /**
     * Passes the pixel through unchanged, because SkinCrtMath reads red from the low byte, the
     * same packing as the value read here.
     */
    private static int fromNativeImagePixel(int nativePixel) {
        return nativePixel;
    }

    /**
     * Modes 1, 2 and 3 give opaque red, green and blue; any other mode returns 0. The opaque
     * colours can never equal 0, so 0 can safely signal "off".
     */
    private static int debugSolidColor() {
        return switch (SkinCrtConfig.DEBUG_SOLID_COLOR_MODE) {
            case 1 -> SkinCrtMath.rgba(255, 0, 0, 255);
            case 2 -> SkinCrtMath.rgba(0, 255, 0, 255);
            case 3 -> SkinCrtMath.rgba(0, 0, 255, 255);
            default -> 0;
        };
    }

    private static void writeDebugTexture(NativeImage image) {
        try {
            Path path = Minecraft.getInstance().gameDirectory.toPath().resolve("skincrt-generated-debug.png");
            image.writeToFile(path);
        } catch (IOException ignored) {
        }
    }

    /**
     * A missing mask means no masking, so the result is 1. Otherwise alpha fraction times
     * luminance: opaque white gives 1, and opaque grey 128 gives about 0.50.
     */
    private static float maskAlpha(NativeImage texture, int x, int y, int outputSize) {
        if (texture == null) {
            return 1f;
        }
        int maskPixel = sampleOrProcedural(texture, x, y, outputSize, SkinCrtMath.rgba(255, 255, 255, 255));
        return SkinCrtMath.clamp01((SkinCrtMath.alpha(maskPixel) / 255f) * SkinCrtMath.brightness(maskPixel));
    }

    /**
     * A fully transparent mask pixel leaves the base untouched. Otherwise the mask's alpha is
     * scaled by the configured multiplier, clamped to 0..255, and the mask is laid over the base.
     */
    private static int applyScanlineOverlay(int basePixel, NativeImage texture, int x, int y, int outputSize) {
        int maskPixel = sampleOrProcedural(texture, x, y, outputSize, proceduralScanlinePixel(y));
        if (SkinCrtMath.alpha(maskPixel) <= 0) {
            return basePixel;
        }
        int alpha = SkinCrtMath.clamp255(Math.round(SkinCrtMath.alpha(maskPixel) * SkinCrtConfig.SCANLINE_TEXTURE_ALPHA_MULTIPLIER));
        return SkinCrtMath.blendOver(basePixel, withAlpha(maskPixel, alpha));
    }

    private static void closeIfPresent(NativeImage image) {
        if (image != null) {
            image.close();
        }
    }

    /**
     * Copies pixels in row-major order.
     */
    private static int[] readSkinPixels(NativeImage image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        int index = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                pixels[index++] = image.getPixelRGBA(x, y);
            }
        }
        return pixels;
    }

    /**
     * Scales like sampleOrProcedural, but then applies the overlay-to-base fallback.
     */
    private static int sample(NativeImage image, int x, int y, int outputSize) {
        int sx = Math.floorMod(x * image.getWidth() / outputSize, image.getWidth());
        int sy = Math.floorMod(y * image.getHeight() / outputSize, image.getHeight());
        return sampleSkinWithLayerFallback(image, sx, sy);
    }

    /**
     * Only 64x64 skins use the fallback. An empty pixel inside an overlay region takes the
     * matching base-layer pixel, while other empty pixels are returned as they are.
     */
    private static int sampleSkinWithLayerFallback(NativeImage image, int x, int y) {
        int pixel = image.getPixelRGBA(x, y);
        if (SkinCrtMath.alpha(pixel) <= 8 && image.getWidth() == 64 && image.getHeight() == 64) {
            int[] base = outerLayerToBaseLayer(x, y);
            if (base == null) {
                return pixel;
            }
            return image.getPixelRGBA(base[0], base[1]);
        }
        return pixel;
    }

    /**
     * Returns the base-layer position that matches an outer-layer pixel, or null outside the six
     * overlay regions. For example, head overlay (40,8) maps to (8,8).
     */
    private static int[] outerLayerToBaseLayer(int x, int y) {
        if (inside(x, y, 32, 0, 64, 16)) return new int[]{x - 32, y};       // head overlay
        if (inside(x, y, 0, 32, 16, 48)) return new int[]{x, y - 16};       // right leg overlay
        if (inside(x, y, 16, 32, 40, 48)) return new int[]{x, y - 16};      // body overlay
        if (inside(x, y, 40, 32, 56, 48)) return new int[]{x, y - 16};      // right arm overlay
        if (inside(x, y, 0, 48, 16, 64)) return new int[]{x + 16, y};       // left leg overlay
        if (inside(x, y, 48, 48, 64, 64)) return new int[]{x - 16, y};      // left arm overlay
        return null;
    }

    private static boolean inside(int x, int y, int minX, int minY, int maxX, int maxY) {
        return x >= minX && x < maxX && y >= minY && y < maxY;
    }

    /**
     * Noise stays in 0..31, so green lies in 176..207. For example, (1,1) gives 37+19+3=59, 59 mod
     * 32 is 27, and green is 203.
     */
    private static int proceduralCrtPixel(int x, int y) {
        int noise = Math.floorMod((x * 37) + (y * 19) + (x * y * 3), 32);
        int g = 176 + noise;
        return SkinCrtMath.rgba(8, g, 48, 255);
    }

    /**
     * Adds the configured bias and the scaled skin deviation to the target's brightness, with the
     * configured minimum as the floor. withBrightness caps the top at 1.
     */
    private static int applySkinBrightnessDeviation(int targetPixel, float skinBrightnessDeviation) {
        float targetBrightness = SkinCrtMath.brightness(targetPixel);
        float finalBrightness = targetBrightness
                + SkinCrtConfig.OUTPUT_BRIGHTNESS_BIAS
                + (skinBrightnessDeviation * SkinCrtConfig.SKIN_DEVIATION_STRENGTH);
        finalBrightness = Math.max(SkinCrtConfig.MIN_OUTPUT_BRIGHTNESS, finalBrightness);
        return SkinCrtMath.withBrightness(targetPixel, finalBrightness);
    }

    /**
     * Rescales the dominant colour so that its brightness matches the skin brightness, with 0.18
     * as the floor. For example, a dominant brightness of 0.5 and a skin brightness of 0.25 halve
     * each channel. The 0.001 floor avoids dividing by zero for black.
     */
    private static int colorizeSkinBrightness(float brightness, int dominantMapColor, int alpha) {
        float baseBrightness = Math.max(0.001f, SkinCrtMath.brightness(dominantMapColor));
        float scale = Math.max(0.18f, brightness) / baseBrightness;
        int r = SkinCrtMath.clamp255(Math.round(SkinCrtMath.red(dominantMapColor) * scale));
        int g = SkinCrtMath.clamp255(Math.round(SkinCrtMath.green(dominantMapColor) * scale));
        int b = SkinCrtMath.clamp255(Math.round(SkinCrtMath.blue(dominantMapColor) * scale));
        return SkinCrtMath.rgba(r, g, b, alpha);
    }

    /**
     * The head test always uses a 64x64 grid, whatever the skin's real size. Head pixels are
     * pushed away from the average by the multiplier and then clamped to 0..1.
     */
    private static float boostHeadContrast(float brightness, int x, int y, int outputSize, float average) {
        int skinX = Math.floorMod(x * 64 / outputSize, 64);
        int skinY = Math.floorMod(y * 64 / outputSize, 64);
        if (!isHeadRegion(skinX, skinY)) {
            return brightness;
        }

        float boosted = average + ((brightness - average) * SkinCrtConfig.HEAD_CONTRAST_MULTIPLIER);
        return SkinCrtMath.clamp01(boosted);
    }

    private static boolean isHeadRegion(int x, int y) {
        // Covers both the base head and the head overlay.
        return inside(x, y, 0, 0, 32, 16) || inside(x, y, 32, 0, 64, 16);
    }

    /**
     * Base-layer body parts map straight into the canonical layout, and overlay pixels are first
     * translated to their base position. Anything else falls back to the pixel centre normalised
     * to 0..1.
     */
    private static float[] playerCenteredMaskCoordinates(int x, int y, int outputSize) {
        int skinX = Math.floorMod(x * 64 / outputSize, 64);
        int skinY = Math.floorMod(y * 64 / outputSize, 64);

        float[] coords = basePlayerMaskCoordinates(skinX, skinY);
        if (coords != null) {
            return coords;
        }

        int[] base = outerLayerToBaseLayer(skinX, skinY);
        if (base != null) {
            coords = basePlayerMaskCoordinates(base[0], base[1]);
            if (coords != null) {
                return coords;
            }
        }

        return new float[]{(x + 0.5f) / outputSize, (y + 0.5f) / outputSize};
    }

    private static float[] basePlayerMaskCoordinates(int x, int y) {
        // The SkinCrt mask is arranged as a canonical player body, then each
        // skin/base-skin body part samples the matching canonical region.
        if (inside(x, y, 8, 8, 16, 16)) return scaledCoords(x, y, 8, 8, 16, 16, 0.36f, 0.02f, 0.64f, 0.26f);   // head
        if (inside(x, y, 20, 20, 28, 32)) return scaledCoords(x, y, 20, 20, 28, 32, 0.36f, 0.28f, 0.64f, 0.62f); // body
        if (inside(x, y, 44, 20, 48, 32)) return scaledCoords(x, y, 44, 20, 48, 32, 0.22f, 0.28f, 0.36f, 0.70f); // right arm
        if (inside(x, y, 36, 52, 40, 64)) return scaledCoords(x, y, 36, 52, 40, 64, 0.64f, 0.28f, 0.78f, 0.70f); // left arm
        if (inside(x, y, 4, 20, 8, 32)) return scaledCoords(x, y, 4, 20, 8, 32, 0.36f, 0.62f, 0.50f, 0.98f);     // right leg
        if (inside(x, y, 20, 52, 24, 64)) return scaledCoords(x, y, 20, 52, 24, 64, 0.50f, 0.62f, 0.64f, 0.98f); // left leg
        return null;
    }

    /**
     * Maps the centre of a pixel inside the source rectangle linearly into the output rectangle.
     * For example, head x=8 gives u=0.0625, so the output x is 0.36+0.28*0.0625=0.3775.
     */
    private static float[] scaledCoords(int x, int y, int minX, int minY, int maxX, int maxY, float outMinX, float outMinY, float outMaxX, float outMaxY) {
        float u = (x + 0.5f - minX) / (maxX - minX);
        float v = (y + 0.5f - minY) / (maxY - minY);
        return new float[]{
                outMinX + ((outMaxX - outMinX) * u),
                outMinY + ((outMaxY - outMinY) * v)
        };
    }

    /**
     * A missing texture, or one whose pixels all have alpha of 8 or less, yields the procedural
     * colour at (0,0).
     */
    private static int dominantMapColor(NativeImage texture) {
        if (texture == null) {
            return proceduralCrtPixel(0, 0);
        }

        // Colours are grouped into 4-bit-per-channel buckets; the fullest bucket's average wins.
        int[] buckets = new int[4096];
        long[] redTotals = new long[4096];
        long[] greenTotals = new long[4096];
        long[] blueTotals = new long[4096];
        for (int y = 0; y < texture.getHeight(); y++) {
            for (int x = 0; x < texture.getWidth(); x++) {
                int pixel = fromNativeImagePixel(texture.getPixelRGBA(x, y));
                if (SkinCrtMath.alpha(pixel) <= 8) {
                    continue;
                }

                int r = SkinCrtMath.red(pixel);
                int g = SkinCrtMath.green(pixel);
                int b = SkinCrtMath.blue(pixel);
                // For example, (200,64,16) has nibbles 12, 4 and 1, so it goes to bucket
                // 12*256+4*16+1=3137.
                int bucket = (((r >> 4) << 8) | ((g >> 4) << 4) | (b >> 4));
                buckets[bucket]++;
                redTotals[bucket] += r;
                greenTotals[bucket] += g;
                blueTotals[bucket] += b;
            }
        }

        int best = 0;
        for (int i = 1; i < buckets.length; i++) {
            // The strict comparison means ties keep the lower bucket index.
            if (buckets[i] > buckets[best]) {
                best = i;
            }
        }
        if (buckets[best] == 0) {
            return proceduralCrtPixel(0, 0);
        }

        int r = Math.round((float) redTotals[best] / buckets[best]);
        int g = Math.round((float) greenTotals[best] / buckets[best]);
        int b = Math.round((float) blueTotals[best] / buckets[best]);
        return SkinCrtMath.rgba(r, g, b, 255);
    }

    /**
     * Every fourth output row, starting at row 0, gets a translucent black line; all other rows
     * stay clear.
     */
    private static int proceduralScanlinePixel(int y) {
        if (y % 4 == 0) {
            return SkinCrtMath.rgba(0, 0, 0, 86);
        }
        return SkinCrtMath.rgba(0, 0, 0, 0);
    }

    private static int withAlpha(int rgba, int alpha) {
        return SkinCrtMath.rgba(SkinCrtMath.red(rgba), SkinCrtMath.green(rgba), SkinCrtMath.blue(rgba), alpha);
    }

    /**
     * The factor is clamped to 0..1 before it scales the existing alpha, so alpha can only fall.
     */
    private static int multiplyAlpha(int rgba, float alpha) {
        int a = Math.round(SkinCrtMath.alpha(rgba) * SkinCrtMath.clamp01(alpha));
        return withAlpha(rgba, a);
    }
}
