/*
 * Drives the mod's server-side behaviour against a loaded host: the activator that switches the
 * hidden-effects rule on, brewing, the hidden effects' slowdown and their sync to the client
 * state, mimics spawned by breaking blocks, drops, hummingbird colours, cave generation and the
 * club's swing at air. loadMod loads the mod once for the class. Each test method gets a new
 * ServerLevel on the single shared single-player server, while HiddenEffectClientState and the
 * Minecraft singleton persist across tests. The helpers add players, place blocks with a place
 * event, and read or set the rule.
 */
package com.example.skincrt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.skincrt.client.HiddenEffectClientState;
import com.example.skincrt.client.HiddenEffectClientState.SyncedHiddenEffect;
import com.example.skincrt.entity.HummingbirdEntity;
import com.example.skincrt.entity.SleepingFumperdinkEntity;
import com.example.skincrt.entity.TheFumperdinkEntity;
import com.example.skincrt.registry.ModBlocks;
import com.example.skincrt.registry.ModEffects;
import com.example.skincrt.registry.ModEntities;
import com.example.skincrt.registry.ModFeatures;
import com.example.skincrt.registry.ModItems;
import com.example.skincrt.registry.ModPotions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.fml.ExampleHost;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private static ExampleHost host;
    /**
     * JUnit makes a new instance for each test method, so each test gets its own level with seed
     * 42 on the same server.
     */
    private final ServerLevel level = new ServerLevel(Minecraft.getInstance().getSingleplayerServer(), 42L);

    @BeforeAll
    static void loadMod() throws Exception {
        host = ExampleHost.load();
    }

    @Test
    void activatorRingedByCryingObsidianTurnsTheRuleOn() {
        BlockPos pos = new BlockPos(5, 64, 5);
        for (Direction side : Direction.Plane.HORIZONTAL) {
            level.setBlock(pos.relative(side), Blocks.CRYING_OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        // All four horizontal neighbours get crying obsidian, then west is swapped for stone, so
        // an incomplete ring must leave the rule off when the activator is placed.
        level.setBlock(pos.relative(Direction.WEST), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
        place(pos, ModBlocks.HIDDEN_ACTIVATOR.get().defaultBlockState());
        assertFalse(ruleOn());

        // With the ring complete, placing another block also posts a place event but must not
        // switch the rule on; only placing the activator does.
        level.setBlock(pos.relative(Direction.WEST), Blocks.CRYING_OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
        place(pos, ModBlocks.BREAD_BLOCK.get().defaultBlockState());
        assertFalse(ruleOn());
        place(pos, ModBlocks.HIDDEN_ACTIVATOR.get().defaultBlockState());
        assertTrue(ruleOn());
    }

    @Test
    void awkwardPotionBrewsWithTheBalls() {
        // assertSame needs the mod's own potion holder back, and the horn has no recipe, so mixing
        // it gives null.
        assertSame(ModPotions.HIDDEN1, host.brewing.mix(new ItemStack(ModItems.STONE_BALL.get()), Potions.AWKWARD));
        assertSame(ModPotions.HIDDEN2, host.brewing.mix(new ItemStack(ModItems.GOLD_BALL.get()), Potions.AWKWARD));
        assertNull(host.brewing.mix(new ItemStack(ModItems.FUMPERDINK_HORN.get()), Potions.AWKWARD));
    }

    @Test
    void hiddenEffectSlowsWithElapsedTimeWhileTheRuleIsOnAndIsStrippedWhileItIsOff() {
        ServerPlayer player = player();
        // With the rule off, one tick must leave neither the hidden effect nor resistance on the
        // player.
        ModPotions.HIDDEN1.get().getEffects().forEach(effect -> player.addEffect(new MobEffectInstance(effect)));
        player.tick();
        assertFalse(player.hasEffect(ModEffects.HIDDEN1));
        assertFalse(player.hasEffect(MobEffects.DAMAGE_RESISTANCE));

        turnRuleOn();
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        double base = speed.getValue();
        // Durations are written as 9600 minus the ticks already elapsed. 120 ticks in must give
        // speed base × 0.775, and 400 ticks in must give base × 0.55, so the slowdown grows with
        // elapsed time.
        player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 9600 - 120, 0, false, false, true));
        player.tick();
        assertEquals(base * (1.0D - 0.225D), speed.getValue(), 1.0E-9D);
        player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 9600 - 400, 0, false, false, true));
        player.tick();
        assertEquals(base * (1.0D - 0.45D), speed.getValue(), 1.0E-9D);
        // Removing the effect must restore the exact base speed at once, with no further tick.
        player.removeEffect(ModEffects.HIDDEN1);
        assertEquals(base, speed.getValue(), 1.0E-9D);
    }

    @Test
    void syncSendsTypeAndDurationEveryTenthTickAndTypeZeroOnRemoval() {
        turnRuleOn();
        ServerPlayer player = player();
        player.addEffect(new MobEffectInstance(ModEffects.HIDDEN2, 500, 0, false, false, true));
        // The expected timestamp is the client level's game time, read before the first tick.
        long now = Minecraft.getInstance().level.getGameTime();
        player.tick();
        assertEquals(new SyncedHiddenEffect("hidden2", 500, now), HiddenEffectClientState.get(player.getId()));
        // Ticks two to ten must send nothing, so the stored duration stays 500. The eleventh tick
        // sends again with 490, ten ticks after the first send.
        for (int tick = 1; tick < 10; tick++) {
            player.tick();
        }
        assertEquals(500, HiddenEffectClientState.get(player.getId()).duration());
        player.tick();
        assertEquals(490, HiddenEffectClientState.get(player.getId()).duration());
        // Removal must clear this player's client entry without another tick.
        player.removeEffect(ModEffects.HIDDEN2);
        assertNull(HiddenEffectClientState.get(player.getId()));
    }

    @Test
    void hiddenEffectThatRunsOutEndsTheSlowdownAndTheSyncedStateInTheTickItExpires() {
        turnRuleOn();
        ServerPlayer player = player();
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        double base = speed.getValue();
        // With 2 ticks left, the first tick already gives the full 45% slowdown and syncs hidden1.
        // The second tick expires the effect, and in that same tick the base speed and the empty
        // client entry must both be back.
        player.addEffect(new MobEffectInstance(ModEffects.HIDDEN1, 2, 0, false, false, true));
        player.tick();
        assertEquals(base * (1.0D - 0.45D), speed.getValue(), 1.0E-9D);
        assertEquals("hidden1", HiddenEffectClientState.get(player.getId()).textureSet());
        player.tick();
        assertFalse(player.hasEffect(ModEffects.HIDDEN1));
        assertEquals(base, speed.getValue(), 1.0E-9D);
        assertNull(HiddenEffectClientState.get(player.getId()));
    }

    @Test
    void breakingStoneOrAListedOreSpawnsItsMimicAtAboutTheCodedChance() {
        // Each row holds the broken block, the mimic type expected (null where nothing may spawn)
        // and the expected chance per break.
        List<Object[]> mimics = List.of(
                new Object[]{Blocks.STONE, ModEntities.STONE_BLOCK.get(), 0.015F},
                new Object[]{Blocks.GOLD_ORE, ModEntities.GOLD_ORE.get(), 0.08F},
                new Object[]{Blocks.COAL_ORE, ModEntities.COAL_ORE.get(), 0.04F},
                new Object[]{Blocks.IRON_ORE, ModEntities.IRON_ORE.get(), 0.04F},
                new Object[]{Blocks.COPPER_ORE, ModEntities.COPPER_ORE.get(), 0.04F},
                new Object[]{Blocks.REDSTONE_ORE, ModEntities.REDSTONE_ORE.get(), 0.04F},
                new Object[]{Blocks.LAPIS_ORE, ModEntities.LAPIS_ORE.get(), 0.08F},
                new Object[]{Blocks.EMERALD_ORE, ModEntities.EMERALD_ORE.get(), 0.08F},
                new Object[]{Blocks.DIAMOND_ORE, ModEntities.DIAMOND_ORE.get(), 0.08F},
                new Object[]{Blocks.NETHER_GOLD_ORE, ModEntities.NETHER_GOLD_ORE.get(), 0.08F},
                new Object[]{Blocks.NETHER_QUARTZ_ORE, ModEntities.NETHER_QUARTZ_ORE.get(), 0.04F},
                new Object[]{Blocks.CRYING_OBSIDIAN, null, 0.0F});
        BlockPos pos = new BlockPos(3, 10, -7);
        for (Object[] mimic : mimics) {
            // A fresh level per row, built with seed 7, so each row counts only its own spawns.
            ServerLevel breakLevel = new ServerLevel(level.getServer(), 7L);
            for (int i = 0; i < 2000; i++) {
                NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(breakLevel, pos, ((Block) mimic[0]).defaultBlockState()));
            }
            List<Entity> spawned = breakLevel.getAllEntities();
            // The tolerance is half the expected count: stone at 0.015 expects 30 ± 15, gold ore
            // at 0.08 expects 160 ± 80, and crying obsidian expects exactly 0.
            assertEquals(2000 * (float) mimic[2], spawned.size(), 2000 * (float) mimic[2] / 2.0F);
            for (Entity entity : spawned) {
                assertSame(mimic[1], entity.getType());
                // Mimics stand at the middle of the block's x and z with y unchanged, so (3, 10,
                // -7) gives (3.5, 10.0, -6.5), and each has attack damage 3.
                assertEquals(List.of(3.5D, 10.0D, -6.5D), List.of(entity.getX(), entity.getY(), entity.getZ()));
                assertEquals(3.0D, ((LivingEntity) entity).getAttribute(Attributes.ATTACK_DAMAGE).getValue());
            }
        }
    }

    @Test
    void killedStoneAndGoldMimicsDropTwentyOfTheirBlockAndSometimesABall() {
        assertDrops(ModEntities.STONE_BLOCK.get(), Items.STONE, ModItems.STONE_BALL.get());
        assertDrops(ModEntities.GOLD_ORE.get(), Items.GOLD_ORE, ModItems.GOLD_BALL.get());
    }

    @Test
    void hummingbirdRollsAColourThatSurvivesSaveAndLoad() {
        // Sixty naturally spawned birds must between them show all five colours 0 to 4, and each
        // colour must survive saving to NBT and loading into a new bird.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            HummingbirdEntity bird = ModEntities.HUMMINGBIRD.get().create(level);
            bird.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.NATURAL, null);
            seen.add(bird.getColorVariant());
            HummingbirdEntity loaded = ModEntities.HUMMINGBIRD.get().create(level);
            loaded.load(bird.saveWithoutId(new CompoundTag()));
            assertEquals(bird.getColorVariant(), loaded.getColorVariant());
        }
        assertEquals(Set.of(0, 1, 2, 3, 4), seen);
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(ModEntities.HUMMINGBIRD.get()));
        assertSame(ModEntities.HUMMINGBIRD.get(), ModItems.HUMMINGBIRD_SPAWN_EGG.get().getType(ItemStack.EMPTY));
    }

    @Test
    void caveHoldsASleepingFumperdinkThatWakesWhenHurtAndDropsItsHorn() {
        BlockPos origin = new BlockPos(0, -20, 0);
        // Fills a 13 × 9 × 13 block of stone around (0, -20, 0), x and z from -6 to 6 and y from
        // -2 to 6, so the cave is carved out of solid rock.
        for (int x = -6; x <= 6; x++) {
            for (int y = -2; y <= 6; y++) {
                for (int z = -6; z <= 6; z++) {
                    level.setBlock(origin.offset(x, y, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
        assertTrue(ModFeatures.FUMPERDINK_CAVE.get().place(new FeaturePlaceContext<>(level, level.getRandom(), origin, NoneFeatureConfiguration.INSTANCE)));
        // The origin, 4 east and 4 up, and 2 west and 3 south must be hollowed out. The block
        // below, 5 up, and 4 east and 1 south must stay solid.
        for (BlockPos air : List.of(origin, origin.offset(4, 4, 0), origin.offset(-2, 0, 3))) {
            assertTrue(level.getBlockState(air).isAir(), air.toString());
        }
        for (BlockPos stone : List.of(origin.below(), origin.offset(0, 5, 0), origin.offset(4, 0, 1))) {
            assertFalse(level.getBlockState(stone).isAir(), stone.toString());
        }
        // The sleeper is read as the level's first entity; it must be persistent and stand at the
        // block centre (0.5, -20, 0.5).
        SleepingFumperdinkEntity sleeping = (SleepingFumperdinkEntity) level.getAllEntities().get(0);
        assertTrue(sleeping.isPersistenceRequired());
        assertEquals(List.of(0.5D, -20.0D, 0.5D), List.of(sleeping.getX(), sleeping.getY(), sleeping.getZ()));

        // A single point of damage must remove the sleeper and leave an awake fumperdink, now the
        // first entity, at the same spot.
        sleeping.hurt(new DamageSource(null), 1.0F);
        assertTrue(sleeping.isRemoved());
        TheFumperdinkEntity awake = (TheFumperdinkEntity) level.getAllEntities().get(0);
        assertEquals(List.of(0.5D, -20.0D, 0.5D), List.of(awake.getX(), awake.getY(), awake.getZ()));
        awake.hurt(new DamageSource(null), 1000.0F);
        // The horn is read as the second entity, after the killed fumperdink.
        assertTrue(((ItemEntity) level.getAllEntities().get(1)).getItem().is(ModItems.FUMPERDINK_HORN.get()));
        assertSame(ModEntities.THE_FUMPERDINK.get(), ModItems.THE_FUMPERDINK_SPAWN_EGG.get().getType(ItemStack.EMPTY));
    }

    @Test
    void leftClickOnAirWithTheClubWearsTheClubOnTheServer() {
        ServerLevel overworld = level.getServer().overworld();
        // The server player lives in the overworld, not the test level, and holds serverClub, the
        // only stack checked for wear.
        ServerPlayer serverPlayer = new ServerPlayer(overworld);
        overworld.addFreshEntity(serverPlayer);
        ItemStack serverClub = new ItemStack(ModItems.FUMPERDINK_CLUB.get());
        serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, serverClub);
        LocalPlayer client = new LocalPlayer(Minecraft.getInstance().level, new PlayerSkin(null, PlayerSkin.Model.WIDE));
        // The client player takes the server player's UUID and becomes Minecraft.player, which is
        // where the posted event's player comes from.
        client.setUUID(serverPlayer.getUUID());
        Minecraft.getInstance().player = client;

        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BAGUETTE.get()));
        // A swing at air with a baguette must leave the server club untouched.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(client));
        assertEquals(0, serverClub.getDamageValue());
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FUMPERDINK_CLUB.get()));
        // With the club in the client's hand, the same event must add exactly one point of damage
        // to the separate server-side stack.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(client));
        assertEquals(1, serverClub.getDamageValue());
    }

    private void assertDrops(EntityType<? extends LivingEntity> type, Item block, Item ball) {
        // Kills 500 mimics with 1000 damage each in a fresh level with seed 11. The cast below
        // assumes every entity left there is an item drop.
        ServerLevel dropLevel = new ServerLevel(level.getServer(), 11L);
        for (int i = 0; i < 500; i++) {
            type.create(dropLevel).hurt(new DamageSource(null), 1000.0F);
        }
        List<ItemStack> drops = dropLevel.getAllEntities().stream().map(entity -> ((ItemEntity) entity).getItem()).toList();
        // Every kill must drop exactly one stack of 20 of its block.
        assertEquals(500, drops.stream().filter(stack -> stack.is(block) && stack.getCount() == 20).count());
        // Balls are expected about 60 times in 500 kills, 12%, and anything from 35 to 85 is
        // accepted.
        assertEquals(60.0D, drops.stream().filter(stack -> stack.is(ball)).count(), 25.0D);
    }

    private ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level);
        // The player is added to this test's level before it is returned.
        level.addFreshEntity(player);
        return player;
    }

    private void place(BlockPos pos, BlockState state) {
        level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        // The block is set before the event is posted, so handlers find the new state already at
        // pos.
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state));
    }

    private boolean ruleOn() {
        return level.getGameRules().getBoolean(ModGameRules.HIDDEN_EFFECTS_ENABLED);
    }

    private void turnRuleOn() {
        // set takes the server so the rule's change handling can run, unlike writing a value
        // directly.
        level.getGameRules().getRule(ModGameRules.HIDDEN_EFFECTS_ENABLED).set(true, level.getServer());
    }
}
