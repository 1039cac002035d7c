package com.example.skincrt.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class FumperdinkClubItem extends Item {
    public FumperdinkClubItem(Properties properties) {
        super(properties);
    }

    /**
     * A swing that hits nothing still wears the club in that hand by one. Any other item in the
     * hand is left alone.
     */
    public static void fumpMiss(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getItem() instanceof FumperdinkClubItem) {
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }
    }
}
