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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Directional block that drops loot once from a table when it is used, then marks itself open.
 */
public class LootBoxBlock extends DirectionalBlock
{
    private ResourceLocation lootTable;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    /**
     * The table string must be a valid resource location, or construction fails.
     */
    public LootBoxBlock(BlockBehaviour.Properties properties, String table)
    {
        super(properties);
        this.lootTable = new ResourceLocation(table);
        // The default state faces up and starts closed.
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(f_52588_, Direction.UP)).m_61124_(OPEN, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDef)
    {
        stateDef.m_61104_(new Property[] { f_52588_, OPEN });
    }

    public BlockState m_6843_(BlockState state, Rotation rot)
    {
        return (BlockState) state.m_61124_(f_52588_, rot.m_55954_((Direction) state.m_61143_(f_52588_)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        return state.m_60717_(mirror.m_54846_((Direction) state.m_61143_(f_52588_)));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Faces opposite to the placer's nearest looking direction.
        return (BlockState) this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        List<ItemStack> list;
        // An open box passes the use on and gives no loot again.
        if (!state.m_61143_(OPEN))
        {
            // The client only reports success; the loot roll and the state change happen only on
            // the server.
            if (level.f_46443_)
                return InteractionResult.SUCCESS;
            else
            {
                this.playSound(level, pos, state, SoundEvents.f_11725_);

                // The origin is the block centre and the user is passed as the acting entity for
                // the table's conditions.
                LootParams lootparams = new LootParams.Builder((ServerLevel) level)
                .m_287286_(LootContextParams.f_81460_, pos.m_252807_())
                .m_287286_(LootContextParams.f_81455_, player).m_287235_(LootContextParamSets.f_81411_);

                list = generateLoot(level, this.lootTable, lootparams);
                spawnLoot(pos, list, level, state);

                // open
                if (!player.m_7500_())
                    level.m_7731_(pos, (BlockState) state.m_61124_(OPEN, true), 3);

                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.PASS;
    }

    private static List<ItemStack> generateLoot(Level level, ResourceLocation location, LootParams params)
    {
        // Looks up the table through the server's loot data.
        LootTable lootTable = level.m_7654_().m_278653_().m_278676_(location);
        List<ItemStack> list = lootTable.m_287195_(params);
        return list;
    }

    private static void spawnLoot(BlockPos pos, List<ItemStack> stack, Level level, BlockState state)
    {
        if (level instanceof ServerLevel serverLevel)
        {
            // Each stack is copied and dropped just outside the facing side, 0.75 from the centre;
            // an empty list spawns nothing.
            stack.forEach((loot) ->
            {
                // spawn position depends on orientation
                switch (state.m_61143_(f_52588_))
                {
                    case NORTH -> {
                        ItemEntity e1 = new ItemEntity(serverLevel, (double) pos.m_123341_() + 0.5,
                                (double) pos.m_123342_() + 0.5, (double) pos.m_123343_() - 0.25, loot.m_41777_());
                        // Applies the default pickup delay before spawning, so drops are not
                        // picked up the same instant.
                        e1.m_32060_();
                        serverLevel.m_7967_(e1);
                    }
                    case EAST -> {
                        ItemEntity e2 = new ItemEntity(serverLevel, (double) pos.m_123341_() + 1.25,
                                (double) pos.m_123342_() + 0.5, (double) pos.m_123343_() + 0.5, loot.m_41777_());
                        e2.m_32060_();
                        serverLevel.m_7967_(e2);
                    }
                    case SOUTH -> {
                        ItemEntity e3 = new ItemEntity(serverLevel, (double) pos.m_123341_() + 0.5,
                                (double) pos.m_123342_() + 0.5, (double) pos.m_123343_() + 1.25, loot.m_41777_());
                        e3.m_32060_();
                        serverLevel.m_7967_(e3);
                    }
                    case WEST -> {
                        ItemEntity e4 = new ItemEntity(serverLevel, (double) pos.m_123341_() - 0.25,
                                (double) pos.m_123342_() + 0.5, (double) pos.m_123343_() + 0.5, loot.m_41777_());
                        e4.m_32060_();
                        serverLevel.m_7967_(e4);
                    }
                    case UP -> {
                        ItemEntity e5 = new ItemEntity(serverLevel, (double) pos.m_123341_() + 0.5,
                                (double) pos.m_123342_() + 1.25, (double) pos.m_123343_() + 0.5, loot.m_41777_());
                        e5.m_32060_();
                        serverLevel.m_7967_(e5);
                    }
                    case DOWN -> {
                        ItemEntity e6 = new ItemEntity(serverLevel, (double) pos.m_123341_() + 0.5,
                                (double) pos.m_123342_() - 0.25, (double) pos.m_123343_() + 0.5, loot.m_41777_());
                        e6.m_32060_();
                        serverLevel.m_7967_(e6);
                    }
                }
            });
        }
    }

    void playSound(Level level, BlockPos pos, BlockState state, SoundEvent sound)
    {
        // Reads the facing through the barrel's property object. This works because both expose
        // the same facing property.
        Vec3i vec3i = state.m_61143_(BarrelBlock.f_49042_).m_122436_();
        // Half the facing vector moves the sound from the centre to the face; with EAST, x becomes
        // pos + 1.0.
        double d0 = (double) pos.m_123341_() + 0.5D + (double) vec3i.m_123341_() / 2.0D;
        double d1 = (double) pos.m_123342_() + 0.5D + (double) vec3i.m_123342_() / 2.0D;
        double d2 = (double) pos.m_123343_() + 0.5D + (double) vec3i.m_123343_() / 2.0D;

        // Playing for a null player sends the sound to everyone nearby, with the pitch ranging
        // from 0.9 to 1.0.
        level.m_6263_((Player) null, d0, d1, d2, sound, SoundSource.BLOCKS, 0.5F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
    }
}
