// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public int getDamageValue() {
        return damage;
    }

    /** Wears a damageable stack; one that reaches its durability breaks and shrinks by one. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Ignores the entity and slot: unlike the game, no Unbreaking, creative-mode exemption,
        // server-only check or break effects apply.
        if (item.maxDamage <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            count--;
            damage = 0;
        }
    }
}
