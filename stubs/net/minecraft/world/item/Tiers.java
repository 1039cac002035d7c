// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Only diamond; the game has other tiers.
     */
    DIAMOND(3.0F);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override
    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }
}
