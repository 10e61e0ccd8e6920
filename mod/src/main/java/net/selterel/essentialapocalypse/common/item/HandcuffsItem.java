/*
 * Puts cuffs on another player through a timed use, and sets how worn cuffs are modelled and kept
 * on. m_6880_ saves the clicked player's id under "target" and starts use. m_5929_ cancels the use
 * and clears the id once the ray trace stops hitting that player. m_5922_ then calls cuffPlayer,
 * which writes a fresh cuff stack into the target's "hands" curio slot. The curio capability
 * allows equipping but refuses unequipping, and constructLayerDefinition adds one cuff box to each
 * arm, with part names that match bodyParts.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;

import java.util.List;

import net.selterel.essentialapocalypse.util.TraceUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class HandcuffsItem extends Item implements IRenderableCurio {

	/**
	 * Kept without a ".png" suffix, the same form SingleNVGItem uses when its render appends the
	 * suffix to its own getTexture result.
	 */
	private static final ResourceLocation HANDCUFF_TEXTURES = new ResourceLocation("esap",
			"textures/entity/curios/handcuffs");

	public HandcuffsItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player user, LivingEntity target, InteractionHand hand) {
		// Unlike HandcuffKeyItem, any player target qualifies here with no curio check; the
		// m_36335_ gate and the m_5776_ side check still apply.
		if (target instanceof Player playerTarget && !user.m_36335_().m_41519_(stack.m_41720_())
				&& !user.m_9236_().m_5776_()) {
			CompoundTag tag = stack.m_41784_();
			tag.m_128362_("target", playerTarget.m_20148_());
			user.m_6672_(hand);
			displayCuffing(user);
			displayCuffed(playerTarget);
			// The sound is played through the target, not the user.
			playerTarget.m_5496_(SoundEvents.f_11678_, 1.0F, 1.0F);
			return InteractionResult.CONSUME;
		}
		return InteractionResult.PASS;
	}

	public static void displayCuffing(Player playerIn) {
		playerIn.m_5661_(Component.m_237115_("esap.tooltip.cuffing"), true);
	}

	public static void displayCuffed(Player playerIn) {
		playerIn.m_5661_(Component.m_237115_("esap.tooltip.cuffed"), true);
	}

	@Override
	public void m_5929_(Level world, LivingEntity living, ItemStack stack, int count) {
		CompoundTag tag = stack.m_41784_();
		if (living instanceof Player player) {
			if (!player.m_9236_().m_5776_() && tag.m_128441_("target")) {
				// Perform ray-trace to get MOP
				EntityHitResult result = TraceUtils.rayTraceEntity(player, 1F, player.getEntityReach());
				Player target = world.m_46003_(tag.m_128342_("target"));

				// A null target, when the saved player is no longer in the level, never equals the
				// hit entity, so it also ends the use.
				if (result == null || !result.m_82443_().equals(target)) {
					// Stop item use on the user when the target is no longer in reach
					player.m_5810_();

					// Remove the saved target
					tag.m_128473_("target");
				}
			}
		}
		super.m_5929_(world, living, stack, count);
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 40;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {
		CompoundTag tag = stack.m_41784_();
		if (tag.m_128441_("target") && !level.m_5776_()) {
			Player target = level.m_46003_(tag.m_128342_("target"));
			if (target != null) {
				cuffPlayer(target);
				if (user instanceof Player player) {
					// Gates the handcuff item for the user with 20 after a cuffing; cuffPlayer
					// sets the same value for the cuffed player.
					player.m_36335_().m_41524_(stack.m_41720_(), 20);
				}
				// Runs only when the target was found; cuffPlayer built its own new stack, so
				// nothing from this stack is moved into the slot.
				stack.m_41774_(1);
			}
		}
		return stack;
	}

	/**
	 * Writes a new cuff stack into slot 0 of the "hands" curio slot; whatever was there goes to the
	 * player's inventory, or drops when it is full. Nothing happens if the player has no curio
	 * handler or no such slot.
	 */
	public void cuffPlayer(Player player) {
		LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(player);
		slotInv.ifPresent(inv -> {
			inv.getStacksHandler("hands").ifPresent(hands -> {
				ItemStack cuffStack = new ItemStack(this);
				// The gate is keyed by item, so a cuffed player holding handcuffs fails the gate
				// check in m_6880_ until it runs out.
				player.m_36335_().m_41524_(cuffStack.m_41720_(), 20);
				// Read before the overwrite below, or the item previously in slot 0 would be lost.
				ItemStack worn = hands.getStacks().getStackInSlot(0);
				hands.getStacks().setStackInSlot(0, cuffStack);
				if (!worn.m_41619_() && !player.m_150109_().m_36054_(worn)) {
					player.m_36176_(worn, true);
				}
			});
		});
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		return CuriosApi.createCurioProvider(new ICurio() {
			@Override
			public ItemStack getStack() {
				return stack;
			}

			@Override
			public boolean canEquip(SlotContext slotContext) {
				return true;
			}

			@Override
			public boolean canUnequip(SlotContext slotContext) {
				// With this false, the wearer cannot take the cuffs out of the slot through the
				// Curios interface.
				return false;
			}

		});
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public LayerDefinition constructLayerDefinition() {
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0), 0);
		// Each box starts 7 units down the arm, is 4 by 2 by 4 and grows by 0.5 on each side; the
		// right box spans x -3 to 1 and the left x -1 to 3, mirror images about x = 0.
		mesh.m_171576_().m_171599_("right_arm",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-3F, 7F, -2F, 4F, 2F, 4F,
						new CubeDeformation(0.5F)),
				PartPose.m_171419_(0, 0, 0));
		mesh.m_171576_().m_171599_("left_arm",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-1F, 7F, -2F, 4F, 2F, 4F,
						new CubeDeformation(0.5F)),
				PartPose.m_171419_(0, 0, 0));
		// Texture sheet is 16 by 16, and both boxes sample it from UV 0,0.
		return LayerDefinition.m_171565_(mesh, 16, 16);
	}

	@Override
	public ResourceLocation getTexture() {
		return HANDCUFF_TEXTURES;
	}

	@Override
	public List<String> bodyParts() {
		// Names must match the part ids added in constructLayerDefinition.
		return Lists.newArrayList("right_arm", "left_arm");
	}
}
