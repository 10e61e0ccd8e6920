/*
 * Lets one player bag another through a timed use, leaving a sack in the victim's head curio slot.
 * m_6880_ stores the target's m_20148_ under "target" and starts the use. m_5929_ stops the use
 * and clears that entry as soon as the user's ray trace no longer lands on the player. m_5922_
 * looks the player up again, calls bagPlayer, sets a 20 cooldown on the user and takes one sack.
 * The worn sack cannot be removed while CUFFS are worn, and the client layer models it as an
 * enlarged head cube.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.selterel.essentialapocalypse.util.TraceUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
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
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class BurlapSackItem extends Item implements ICurioItem, IRenderableCurio {
	private static final ResourceLocation SACK_TEXTURE = new ResourceLocation("esap","textures/entity/curios/burlap_sack");
	
	public BurlapSackItem(Properties properties) {
		super(properties);
	}
	
	@Override
	public InteractionResult m_6880_(ItemStack stack, Player user, LivingEntity target, InteractionHand hand) {
		if(target instanceof Player playerTarget) {
			// Both the user's m_36335_ check for this item and the level's m_5776_ must be false;
			// otherwise the call falls through to PASS.
			if(!user.m_36335_().m_41519_(stack.m_41720_()) && !user.m_9236_().m_5776_()) {
				CompoundTag tag = stack.m_41784_();
				// The id is kept on the stack because the later use callbacks get no target
				// argument and must find the same player from it.
				tag.m_128362_("target", playerTarget.m_20148_());
				user.m_6672_(hand);
				displayBagging(user);
				displayBagged(playerTarget);
				playerTarget.m_5496_(SoundEvents.f_11678_, 1.0F, 1.0F);
				return InteractionResult.CONSUME;
			}
		}		
		
		return InteractionResult.PASS;
	}
	
	public static void displayBagging(Player playerIn) {
		playerIn.m_5661_(Component.m_237115_("esap.tooltip.bagging"), true);
	}
	
	public static void displayBagged(Player playerIn) {
		playerIn.m_5661_(Component.m_237115_("esap.tooltip.bagged"), true);
	}

	@Override
	public void m_5929_(Level world, LivingEntity living, ItemStack stack, int count) {
		CompoundTag tag = stack.m_41784_();
		if(living instanceof Player player) {
			if(!player.m_9236_().m_5776_() && tag.m_128441_("target")) {
				EntityHitResult result = TraceUtils.rayTraceEntity(player, 1.0F, player.getEntityReach());
				Player target = world.m_46003_(tag.m_128342_("target"));
				// Any of these stops the use through m_5810_ and drops the stored id: no hit, a
				// hit on some other entity, or a target that can no longer be found, since null
				// never equals the hit entity. Turning away mid-use is one example.
				if(result == null || !result.m_82443_().equals(target)) {
					player.m_5810_();
					tag.m_128473_("target");
				}
			}
		}
		super.m_5929_(world, living, stack, count);
	}
	
	@Override
	public int m_8105_(ItemStack stack) {
		// This is the length of the use begun in m_6880_, over which the aiming check in m_5929_
		// keeps running.
		return 40;
	}
	
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}
	
	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {
		CompoundTag tag = stack.m_41784_();
		if(tag.m_128441_("target") && !level.m_5776_()) {
			final Player target = level.m_46003_(tag.m_128342_("target"));
			// If the stored player cannot be found, nothing is consumed and no cooldown is set.
			if(target != null) {
				bagPlayer(target);
				if(user instanceof Player player) {
					player.m_36335_().m_41524_(stack.m_41720_(), 20);
				}
				stack.m_41774_(1);
			}
		}
		
		return stack;
	}
	
	/**
	 * Puts a fresh sack into slot 0 of the target's "head" curio slot; the previous content goes to
	 * the target's inventory, or drops when it is full.
	 */
	public void bagPlayer(Player player) {
		if (!player.m_9236_().m_5776_()) {
			// With no curio handler, or no "head" stacks handler, the call does nothing.
			final LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(player);
			slotInv.ifPresent(inv -> {
				final Optional<ICurioStacksHandler> opHead = inv.getStacksHandler("head");
				opHead.ifPresent(head -> {
					final ItemStack sackStack = new ItemStack(this);
					// The victim also gets the 20 cooldown on the sack item, which the first check
					// in m_6880_ tests, so they cannot bag someone straight back.
					player.m_36335_().m_41524_(sackStack.m_41720_(), 20);
					// Slot 0 is read before it is overwritten, because the old item is the one
					// handed back.
					final ItemStack worn = head.getStacks().getStackInSlot(0);
					head.getStacks().setStackInSlot(0, sackStack);
					if(!worn.m_41619_() && !player.m_150109_().m_36054_(worn)) {
						player.m_36176_(worn, true);
					}
				});
			});
		}
	}

	@Nullable
	@Override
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
				// While CuriosUtils.hasCurio finds CUFFS on the wearer, the sack stays locked on.
				return !CuriosUtils.hasCurio(slotContext.entity(), EAItemInit.CUFFS.get());
			}
			
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	@OnlyIn(Dist.CLIENT)
	public LayerDefinition constructLayerDefinition() {
		MeshDefinition meshDefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
		PartDefinition partDefinition = meshDefinition.m_171576_();
		// A single 8-unit cube inflated by 0.75 replaces the humanoid head part and samples a 32
		// by 32 texture.
		partDefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		return LayerDefinition.m_171565_(meshDefinition, 32, 32);
	}

	@Override
	public ResourceLocation getTexture() {
		return SACK_TEXTURE;
	}

	@Override
	public List<String> bodyParts() {
		// "head" matches both the part built in constructLayerDefinition and the curio slot that
		// bagPlayer fills.
		return Lists.newArrayList("head");
	}
}
