/*
 * When m_7203_ runs with level.f_46443_ false, this item spawns one of three payload entities at
 * the player's block position. The summonID given at construction picks the entity: 0 spawns a
 * supply drop and also sends a sound message to nearby players, 1 spawns an airstrike rocket, and
 * 2 spawns an artillery shell. Each case then calls m_41524_ on player.m_36335_() with this item.
 * Every path ends by returning the parent's m_7203_ result.
 */
package net.selterel.essentialapocalypse.common.item;

import net.selterel.essentialapocalypse.common.entity.payload.ArtilleryShellEntity;
import net.selterel.essentialapocalypse.common.entity.payload.MissileEntity;
import net.selterel.essentialapocalypse.common.entity.payload.SupplyDropEntity;
import net.selterel.essentialapocalypse.network.EANetwork;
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

public class SummonItem extends Item {

	/**
	 * Picks the switch case in m_7203_. A value other than 0, 1 or 2 adds nothing beyond the
	 * parent's behaviour.
	 */
	private int id;
	
	public SummonItem(Properties prop, int summonID) {
		super(prop);
		this.id = summonID;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		
		// The branch casts level to ServerLevel, so spawning only runs when f_46443_ is false;
		// otherwise control goes straight to the parent call.
		if(!level.f_46443_) {
		
			switch(this.id) {
				
				case 0:
					// Play supply drop sound to nearby players
						ResourceLocation supplyDropSound = EASoundInit.SUPPLY_DROP.getId();
						// The TargetPoint takes the player's coordinates, a radius of 256 and the
						// player's dimension. Only players within that range in the same dimension
						// get the message, with volume and pitch both 1.0.
						EANetwork.getPlayChannel().send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(player.m_20185_(), player.m_20186_(), player.m_20189_(), 256, level.m_46472_())), new MessageSimpleSound(supplyDropSound, 1.0f, 1.0f));
						
					// Spawn supply drop at player position
						SupplyDropEntity entity = EAEntityInit.AIR_DROP.get().m_262455_((ServerLevel) level, null, null, player.m_20183_(), MobSpawnType.MOB_SUMMONED, false, false);
						// Creating can fail and return null, so the entity is only added when it
						// exists.
						if(entity != null)
							level.m_7967_(entity);
				
					// Cases 0 and 1 pass 20 here, while case 2 passes 5.
					player.m_36335_().m_41524_(this, 20);
					break;
				case 1:
					// Spawn airstrike rocket at player position
					MissileEntity missile = EAEntityInit.AIRSTRIKE_ROCKET.get().m_262455_((ServerLevel) level, null, null, player.m_20183_(), MobSpawnType.MOB_SUMMONED, false, false);
					if(missile != null)
						level.m_7967_(missile);
					
					player.m_36335_().m_41524_(this, 20);
					break;
				case 2:
					// Spawn artillery shell at player position
					ArtilleryShellEntity shell = EAEntityInit.ARTILLERY_SHELL.get().m_262455_((ServerLevel) level, null, null, player.m_20183_(), MobSpawnType.MOB_SUMMONED, false, false);
					if(shell != null)
						level.m_7967_(shell);
				
					player.m_36335_().m_41524_(this, 5);
					break;
			}
			
		}
		
		// Reached for every id on both sides, so the result never depends on whether an entity
		// spawned.
		return super.m_7203_(level, player, hand);
	}

}
