/*
 * Implements a directional loot crate. Right-clicking a closed crate on the server rolls its loot
 * table, plays a sound and drops the items just outside the face the crate points to. For
 * non-creative players it also marks the crate open and counts one crate looted. Open crates then
 * step a STAGE value on random ticks until they reset to closed, so they can be looted again.
 * Facing, OPEN and STAGE make up the block state, and every state rewrite carries the facing
 * across.
 */
package net.selterel.essentialapocalypse.common.block;

import java.util.List;

import net.selterel.essentialapocalypse.registry.EAStatInit;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class LootBoxBlock extends DirectionalBlock {
    /**
     * Each registered crate block carries its own loot table, parsed from the constructor's
     * string, and the crate keeps no data per position.
     */
    private ResourceLocation lootTable;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final IntegerProperty STAGE = BlockStateProperties.f_61422_;

    public LootBoxBlock(BlockBehaviour.Properties properties, String table) {
        super(properties);

        this.lootTable = new ResourceLocation(table);
        // The default state is facing UP, closed, at stage 0. Placement starts from this state and
        // changes only the facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.UP).m_61124_(OPEN, false).m_61124_(STAGE, 0));
    }

    /**
     * Only open crates receive random ticks, so a closed crate stays unchanged until someone uses
     * it.
     */
    public boolean m_6724_(BlockState pState) {
        return pState.m_61143_(OPEN);
    }

    // Opened crates count up through the stages and reset to closed after stage 15
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if(pState.m_61143_(STAGE) < 15) {
            // The state is rebuilt from the default state with the facing copied in, so the crate
            // keeps pointing the same way while OPEN and STAGE change.
            BlockState blockstate = m_49966_().m_61124_(STAGE, pState.m_61143_(STAGE) + 1).m_61124_(OPEN, true).m_61124_(f_52588_, pState.m_61143_(f_52588_));
            pLevel.m_46597_(pPos, blockstate);
        } else {
            BlockState blockstate = m_49966_().m_61124_(STAGE, 0).m_61124_(OPEN, false).m_61124_(f_52588_, pState.m_61143_(f_52588_));
            pLevel.m_46597_(pPos, blockstate);
        }
    }


    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinition) {
        // All three properties must be listed here, or the property sets in the constructor and in
        // the other methods would fail on a state that lacks them.
        stateDefinition.m_61104_(new Property[]{f_52588_, OPEN, STAGE});
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation and mirroring move only the facing, and OPEN and STAGE carry over unchanged.
        return state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_52588_)));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // The crate faces opposite the direction the placement context reports, and it starts
        // closed at stage 0.
        return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // An open crate passes the click on, so it can be looted only once per open cycle.
        if (!state.m_61143_(OPEN)) {

            // The client only reports success, because loot, sound and state changes happen on the
            // server. This is also why the cast to ServerLevel below holds.
            if(level.f_46443_) {
                return InteractionResult.SUCCESS;
            }

            this.playSound(level, pos, state, SoundEvents.f_11725_);
            // The loot params carry the block centre as the origin and the clicking player as the
            // this-entity, and they are built against the f_81411_ parameter set.
            LootParams lootparams = new LootParams.Builder((ServerLevel) level).
                    m_287286_(LootContextParams.f_81460_, pos.m_252807_()).m_287286_(LootContextParams.f_81455_, player)
                    .m_287235_(LootContextParamSets.f_81411_);

            List<ItemStack> list = generateLoot(level, lootTable, lootparams);

            spawnLoot(pos, list, level, state);
            // Creative players get the loot without the crate opening, so they can loot it again
            // and again and are not counted.
            if(!player.m_7500_()) {
                // Flag 3 updates the block and notifies clients, and setting OPEN is what starts
                // its random ticks.
                level.m_7731_(pos, state.m_61124_(OPEN, true), 3);

                player.m_36246_(Stats.f_12988_.m_12902_(EAStatInit.CRATES_LOOTED.get()));
                // This sends the string form of the stat's registered id, not the player's running
                // count.
                player.m_213846_(Component.m_237113_("" + EAStatInit.CRATES_LOOTED.get()));
            }
            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.PASS;
        }
    }

    private static List<ItemStack> generateLoot(Level level, ResourceLocation lootLocation, LootParams lootParams) {
        // Looks up the table by id in the server's loot data and rolls it with the given params,
        // so each call is a fresh random roll.
        LootTable table = level.m_7654_().m_278653_().m_278676_(lootLocation);
        return table.m_287195_(lootParams);
    }

    // Drops each stack just outside the face the crate points to
    private static void spawnLoot(BlockPos pos, List<ItemStack> list, Level level, BlockState state) {
        // Entities are spawned only in a server level. Each stack is copied, so the dropped
        // entities do not share stacks with the list.
        if(level instanceof ServerLevel serverLevel) {
            list.forEach(loot ->
            {
                    // Each case starts at the block centre and moves 0.75 along the facing, which
                    // lands 0.25 outside that face. For example, a crate at (10, 64, 10) facing
                    // EAST drops at (11.25, 64.5, 10.5). Each entity gets the default pickup delay
                    // before it is added.
                    switch (state.m_61143_(f_52588_)) {
                        case NORTH -> {
                            ItemEntity itemEntity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() - 0.25, loot.m_41777_());
                            itemEntity.m_32060_();

                            serverLevel.m_7967_(itemEntity);
                        }
                        case EAST -> {
                            ItemEntity itemEntity = new ItemEntity(serverLevel, pos.m_123341_() + 1.25, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, loot.m_41777_());
                            itemEntity.m_32060_();

                            serverLevel.m_7967_(itemEntity);
                        }
                        case SOUTH -> {
                            ItemEntity itemEntity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 1.25, loot.m_41777_());
                            itemEntity.m_32060_();

                            serverLevel.m_7967_(itemEntity);
                        }
                        case WEST -> {
                            ItemEntity itemEntity = new ItemEntity(serverLevel, pos.m_123341_() - 0.25, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, loot.m_41777_());
                            itemEntity.m_32060_();

                            serverLevel.m_7967_(itemEntity);
                        }
                        case UP -> {
                            ItemEntity itemEntity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5, pos.m_123342_() + 1.25, pos.m_123343_() + 0.5, loot.m_41777_());
                            itemEntity.m_32060_();

                            serverLevel.m_7967_(itemEntity);
                        }
                        case DOWN -> {
                            ItemEntity itemEntity = new ItemEntity(serverLevel, pos.m_123341_() + 0.5, pos.m_123342_() - 0.25, pos.m_123343_() + 0.5, loot.m_41777_());
                            itemEntity.m_32060_();

                            serverLevel.m_7967_(itemEntity);
                        }
                    }
            });
        }
    }

    void playSound(Level level, BlockPos pos, BlockState state, SoundEvent sound) {
        // The sound sits half a block along the facing normal from the centre, on the face itself.
        // For example, facing UP at (10, 64, 10) gives (10.5, 65.0, 10.5). Volume is 0.5, and
        // pitch falls between 0.9 and just under 1.0.
        Vec3i vec3i = state.m_61143_(BarrelBlock.f_49042_).m_122436_();
        double x = pos.m_123341_() + 0.5D + vec3i.m_123341_() / 2.0D;
        double y = pos.m_123342_() + 0.5D + vec3i.m_123342_() / 2.0D;
        double z = pos.m_123343_() + 0.5D + vec3i.m_123343_() / 2.0D;
        level.m_6263_(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
    }
}
