package net.selterel.essentialapocalypse.common.item;

import net.selterel.essentialapocalypse.common.entity.payload.ArtilleryShellEntity;
import net.selterel.essentialapocalypse.common.entity.payload.MissileEntity;
import net.selterel.essentialapocalypse.common.entity.payload.SupplyDropEntity;
import net.selterel.essentialapocalypse.network.EAPacketHandler;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

/**
 * One item class for several summons, with the constructor's id picking which entity is spawned.
 */
public class SummonItem extends Item {
    
    private int id;

    public SummonItem(Properties prop, int summonID) {
        super(prop);

        this.id = summonID;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

        // Spawning and sounds are handled only on the server; on the client the call goes straight
        // to the default use result.
        if (!level.f_46443_) {
            switch (id) {
                case 0: {
                    // airdrop
                    ResourceLocation artillerySound = EASoundInit.SUPPLY_DROP.getId();
                    // The sound packet goes to every player within 256 blocks in the same
                    // dimension.
                    EAPacketHandler.getPlayChannel().send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(
                            player.m_20185_(), player.m_20186_(), player.m_20189_(), 256, level.m_46472_())), new MessageSimpleSound(artillerySound, 1.0F, 1.0F));
                    // The entity is placed at the player's block position; a null result from the
                    // spawn call means no entity is added.
                    SupplyDropEntity entity = (SupplyDropEntity) ((EntityType<?>) EAEntityInit.AIR_DROP.get()).m_262451_((ServerLevel)level, null, null, player.m_20183_(), MobSpawnType.MOB_SUMMONED, false, false);
                    if (entity != null) {
                        level.m_7967_(entity);
                    }

                    player.m_36335_().m_41524_(this, 20); // 1 second cooldown
                    break;
                }

                case 1: {
                    // air strike
                    MissileEntity entity = (MissileEntity) ((EntityType<?>) EAEntityInit.AIRSTRIKE_ROCKET.get()).m_262451_((ServerLevel)level, null, null, player.m_20183_(), MobSpawnType.MOB_SUMMONED, false, false);
                    if (entity != null) {
                        level.m_7967_(entity);
                    }

                    player.m_36335_().m_41524_(this, 20); // 1 second cooldown
                    break;
                }

                case 2: {
                    // artillery strike
                    ArtilleryShellEntity entity = (ArtilleryShellEntity) ((EntityType<?>) EAEntityInit.ARTILLERY_SHELL.get()).m_262451_((ServerLevel)level, null, null, player.m_20183_(), MobSpawnType.MOB_SUMMONED, false, false);
                    if (entity != null) {
                        level.m_7967_(entity);
                    }

                    // Artillery uses a much shorter cooldown than the other two summons, so shells
                    // can be called in quick succession.
                    player.m_36335_().m_41524_(this, 5); // 5 tick cooldown
                    break;
                }

                // Any other id does nothing and sets no cooldown.
                default:
                    break;
            }
        }

        return super.m_7203_(level, player, hand);
    }
}
