// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.util;

public final class FastColor {
    private FastColor() {
    }

    /** Alpha in the high byte, red in the low byte. */
    public static final class ABGR32 {
        private ABGR32() {
        }

        public static int color(int alpha, int blue, int green, int red) {
            return alpha << 24 | blue << 16 | green << 8 | red;
        }
    }
}
