/*
 * Defines a crate block that hands out loot from a loot table whose id is fixed at construction.
 * Interacting with a closed crate plays a sound, rolls that table on the server and spawns the
 * stacks just outside the side the crate faces. It then sets the OPEN state, unless m_7500_ is
 * true for the player. An open crate answers every later interaction with PASS and gives nothing
 * more. The sound and the drops both take their position from the facing property, while OPEN and
 * the attach face are kept in the block state.
 */
package net.selterel.essentialapocalypse.common.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

public class LootCrateBlock extends FaceAttachedHorizontalDirectionalBlock {

    /**
     * Fixed when the block is constructed, so each crate block rolls its own table.
     */
    private final String lootTable;
    /**
     * Starts false in the default state; this class sets it to true only after a successful loot
     * roll and never resets it.
     */
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public LootCrateBlock(Properties properties, String table) {
        super(properties);
        this.lootTable = table;
        // The default state faces NORTH, is closed and is attached to a wall. Each property set
        // here must also be registered in m_7926_ below, or setting it on the state fails.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(OPEN, false).m_61124_(f_53179_, AttachFace.WALL));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the three properties that the constructor and the interaction code read.
        // Removing OPEN here would break every m_61143_(OPEN) lookup.
        builder.m_61104_(f_54117_, OPEN, f_53179_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Returns true for any state and position, replacing the parent's check entirely.
        return true;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Only a closed crate gives loot; an open one falls through to PASS.
        if (!state.m_61143_(OPEN)) {
            // Returns SUCCESS before the ServerLevel cast below, so nothing is played, rolled or
            // changed on this path.
            if (level.f_46443_)
                return InteractionResult.SUCCESS;

            // The sound is played before the roll, so it plays even if the loot lookup later
            // fails.
            playSound(level, pos, state, SoundEvents.f_11725_);

            // The table id is parsed on each use, so a malformed id fails only when a crate
            // is opened.
            ResourceLocation location = new ResourceLocation(lootTable);
            // The loot context carries the crate's pos.m_252807_() and the interacting player,
            // then is built against the f_81411_ parameter set.
            LootParams.Builder builder = (new LootParams.Builder((ServerLevel)level))
                    .m_287286_(LootContextParams.f_81460_, pos.m_252807_())
                    .m_287286_(LootContextParams.f_81455_, player);
            LootParams lootParams = builder.m_287235_(LootContextParamSets.f_81411_);
            // An empty roll is allowed; spawnLoot then simply spawns nothing.
            List<ItemStack> loot = generateLoot(level, location, lootParams);
            spawnLoot(pos, loot, level, state);

            // While m_7500_ is true, the crate stays closed and the same player can roll the table
            // again on every use.
            if (!player.m_7500_()) {
                level.m_7731_(pos, state.m_61124_(OPEN, true), 3);
            }

            // CONSUME is returned whether or not the state was changed.
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    private static List<ItemStack> generateLoot(Level level, ResourceLocation location, LootParams params) {
        // Looks up the table through the server's loot data by id and rolls it with the given
        // params.
        LootTable table = level.m_7654_().m_278653_().m_278676_(location);
        return table.m_287195_(params);
    }

    /** Drops each stack just outside the side of the crate that it faces. */
    private static void spawnLoot(BlockPos pos, List<ItemStack> itemStacks, Level level, BlockState state) {
        // Drops happen only in a ServerLevel; in any other level the rolled stacks are discarded.
        if (level instanceof ServerLevel serverLevel) {
            itemStacks.forEach((stack) -> {
                // Each case places the drop 0.75 past the block centre along the facing axis and
                // keeps the other two axes at +0.5. For example, EAST gives x + 1.25 and WEST
                // gives x - 0.25. Each entity receives m_41777_() of the stack rather than the
                // rolled stack itself.
                switch (state.m_61143_(f_54117_)) {
                    case EAST -> {
                        ItemEntity itementity = new ItemEntity(serverLevel, pos.m_123341_() + 1.25D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack.m_41777_());
                        itementity.m_32060_();
                        serverLevel.m_7967_(itementity);
                    }
                    case WEST -> {
                        ItemEntity itementity = new ItemEntity(serverLevel, pos.m_123341_() - 0.25D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack.m_41777_());
                        itementity.m_32060_();
                        serverLevel.m_7967_(itementity);
                    }
                    case SOUTH -> {
                        ItemEntity itementity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 1.25D, stack.m_41777_());
                        itementity.m_32060_();
                        serverLevel.m_7967_(itementity);
                    }
                    case UP -> {
                        ItemEntity itementity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.25D, pos.m_123343_() + 0.5D, stack.m_41777_());
                        itementity.m_32060_();
                        serverLevel.m_7967_(itementity);
                    }
                    case DOWN -> {
                        ItemEntity itementity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5D, pos.m_123342_() - 0.25D, pos.m_123343_() + 0.5D, stack.m_41777_());
                        itementity.m_32060_();
                        serverLevel.m_7967_(itementity);
                    }
                    case NORTH -> {
                        ItemEntity itementity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() - 0.25D, stack.m_41777_());
                        itementity.m_32060_();
                        serverLevel.m_7967_(itementity);
                    }
                }
            });
        }
    }

    void playSound(Level level, BlockPos pos, BlockState state, SoundEvent sound) {
        // Adds half of the facing's Vec3i to the block centre. A component of 1 moves the sound
        // 0.5, so x = pos.x + 0.5 + 1 / 2.0 = pos.x + 1.0, which lands it on that face.
        Vec3i vec3i = state.m_61143_(f_54117_).m_122436_();
        double x = pos.m_123341_() + 0.5D + vec3i.m_123341_() / 2.0D;
        double y = pos.m_123342_() + 0.5D + vec3i.m_123342_() / 2.0D;
        double z = pos.m_123343_() + 0.5D + vec3i.m_123343_() / 2.0D;
        // Volume is 0.5. Pitch is the level's random float times 0.1 plus 0.9, so a float in [0,
        // 1) gives a pitch in [0.9, 1.0).
        level.m_6263_(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

}
