/*
 * An item that lets one player bag another: using it on a player starts a use, and when the use
 * ends the target has a new SACK stack forced into their first "head" curio slot. m_6880_ checks
 * the target, stores the target's UUID in the stack tag and sends messages and a sound. m_5922_
 * reads that UUID back, calls bagPlayer on the server side and applies a 20-tick value to the
 * user. Each stack carries a curio capability that refuses removal while the wearer has CUFFS. The
 * remaining methods supply the model, the texture and the "head" body part used when the sack is
 * worn.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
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

/**
 * Older variant of the burlap sack.
 */
@SuppressWarnings({ "Duplicates", "ConstantConditions" })
public class BurlapSackBackup extends Item implements ICurioItem, IRenderableCurio {

  // getTexture returns this same instance on every call.
  private static final ResourceLocation SACK_TEXTURE = new ResourceLocation("esap", "textures/entity/curios/burlap_sack");

  public BurlapSackBackup(Properties properties) {
    super(properties);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Item Actions
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public InteractionResult m_6880_(final ItemStack stack, final Player user, final LivingEntity target, final InteractionHand hand) {
    // PASS is returned for a target that is not a Player, or when m_36335_().m_41519_ is true for
    // this item. The short-circuit means playerTarget is bound before anything later uses it.
    if (!(target instanceof final Player playerTarget) || user.m_36335_().m_41519_(stack.m_41720_())) {
      return InteractionResult.PASS;
    }

    user.m_6672_(hand);
    // The target's UUID is kept on this stack so that m_5922_ can reach them once the 40-tick use
    // ends; each stack bags its own target.
    stack.m_41784_().m_128362_("target", playerTarget.m_20148_());

    // The user gets the key esap.tooltip.bagging and the target gets esap.tooltip.bagged. Only the
    // target's m_5496_ is called for the sound. No side check comes first, so this runs wherever
    // the method is called.
    BurlapSackBackup.displayBagging(user);
    BurlapSackBackup.displayBagged(playerTarget);
    playerTarget.m_5496_(SoundEvents.f_11678_, 1.0F, 1.0F);

    return InteractionResult.CONSUME;
  }

  // Passes true as the second m_5661_ argument, the same as displayBagged, so both players'
  // messages are sent the same way.
  public static void displayBagging(final Player playerIn) {
    playerIn.m_5661_(Component.m_237115_("esap.tooltip.bagging"), true);
  }

  public static void displayBagged(final Player playerIn) {
    playerIn.m_5661_(Component.m_237115_("esap.tooltip.bagged"), true);

  }

  @OnlyIn(Dist.CLIENT)
  @Override
  public void m_5929_(final Level world, final LivingEntity living, final ItemStack stack, final int count) {
    // Runs on the client on each call. When f_91076_ is not a Player, living.m_5810_() is called
    // before the superclass call.
    if (!this.isLookingAtEntity()) {
      living.m_5810_();
    }
    super.m_5929_(world, living, stack, count);
  }

  public boolean isLookingAtEntity() {
    // Only meaningful on the client. It returns true only when f_91073_ is set and f_91076_ is a
    // Player, and false when either is null. It never compares that player with the stored target.
    final Minecraft mc = Minecraft.m_91087_();
    if ((mc.f_91076_ != null) && (mc.f_91073_ != null)) {
      return mc.f_91076_ instanceof Player;
    }
    return false;
  }

  @Override
  public int m_8105_(ItemStack stack) {
    // A fixed 40 for any stack; m_6164_ pairs it with the BOW animation.
    return 40;
  }

  @Override
  public UseAnim m_6164_(final ItemStack stack) {
    return UseAnim.BOW;
  }

  @Override
  public ItemStack m_5922_(final ItemStack stack, final Level level, final LivingEntity entity) {
    // The target stored on this stack is looked up again by UUID; one who has left the level is
    // not bagged.
    final CompoundTag tag = stack.m_41784_();
    final Player target = tag.m_128441_("target") ? level.m_46003_(tag.m_128342_("target")) : null;
    if (target != null) {
      BurlapSackBackup.bagPlayer(target);
    }
    // The user receives 20 for this item here, while bagPlayer separately applies 20 to the SACK
    // item on the target. m_41774_(1) runs whether or not a target was found.
    if (entity instanceof Player player) {
      player.m_36335_().m_41524_(stack.m_41720_(), 20);
    }
    stack.m_41774_(1);
    return stack;
  }

  public static void bagPlayer(final Player player) {
    // Does nothing when m_5776_() is true for the player's level. It also returns quietly when the
    // Curios handler is absent or has no "head" group.
    if (!player.m_9236_().m_5776_()) {
      final LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(player);
      slotInv.ifPresent(inv -> {
        final Optional<ICurioStacksHandler> headSlots = inv.getStacksHandler("head");
        headSlots.ifPresent(head -> {
            // A new SACK stack is made on each call, so nothing from the bagging stack's tag, such
            // as "target", carries over to the worn sack.
            final ItemStack sackStack = new ItemStack(EAItemInit.SACK.get());
            player.m_36335_().m_41524_(sackStack.m_41720_(), 20);
            // This always writes slot 0; whatever head curio was there goes to the player's
            // inventory, or drops when it is full. Slot 0 must exist in the "head" group.
            final ItemStack worn = head.getStacks().getStackInSlot(0);
            head.getStacks().setStackInSlot(0, sackStack);
            // An empty slot skips the hand-off. Otherwise m_36176_ is called only when m_36054_
            // returns false for the old item.
            if (!worn.m_41619_() && !player.m_150109_().m_36054_(worn)) {
              player.m_36176_(worn, true);
            }
          });
      });
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // CURIOS
  ///////////////////////////////////////////////////////////////////////////

  @Nullable
  @Override
  public ICapabilityProvider initCapabilities(final ItemStack stack, @Nullable final CompoundTag nbt) {
    // Each stack gets its own curio wrapper around itself. It allows equipping in any slot context
    // and refuses unequipping while CuriosUtils.hasCurio finds CUFFS on the wearer, so the cuffs
    // must come off first.
    return CuriosApi.createCurioProvider(new ICurio() {

      @Override
      public ItemStack getStack() {
        return stack;
      }

      @Override
      public boolean canEquip(final SlotContext slotContext) {
        return true;
      }

      @Override
      public boolean canUnequip(final SlotContext slotContext) {
        return !CuriosUtils.hasCurio(slotContext.entity(), EAItemInit.CUFFS.get());
      }
    });
  }

  ///////////////////////////////////////////////////////////////////////////
  // Model
  ///////////////////////////////////////////////////////////////////////////

  @OnlyIn(Dist.CLIENT)
  @Override
  public LayerDefinition constructLayerDefinition() {
    // Starts from a humanoid mesh with zero deformation and then defines a part named "head"
    // holding one small cube, offset from the texture at 21,26.
    final MeshDefinition meshDefinition = HumanoidModel.m_170681_(new CubeDeformation(0), 0);
    final PartDefinition partdefinition = meshDefinition.m_171576_();

    partdefinition.m_171599_(
        "head",
        CubeListBuilder.m_171558_().m_171514_(21, 26).m_171488_(-1.2713F, -1.75F, -6.7277F, 1, 1, 3, new CubeDeformation(0.0F)),
        PartPose.m_171419_(0, 24.0F, 0));

    // The 32 by 32 size here must match the texture at SACK_TEXTURE for the 21,26 offset to land
    // in range.
    return LayerDefinition.m_171565_(meshDefinition, 32, 32);
  }

  @Override
  public ResourceLocation getTexture() {
    return SACK_TEXTURE;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Renderer
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public List<String> bodyParts() {
    // Returns a new list on each call, naming only the "head" part that constructLayerDefinition
    // defines.
    return Lists.newArrayList("head");
  }
}
