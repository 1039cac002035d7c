// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    /** 0 when the key is missing or holds no int. */
    public int getInt(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }
}
