// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
