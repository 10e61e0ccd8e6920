package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;

import java.util.List;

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

/**
 * This sack stores the target on the stack itself, so each stack tracks its own victim.
 */
@SuppressWarnings("Duplicates")
public class BurlapSackItem extends Item implements ICurioItem, IRenderableCurio {

  private static final String SACK_TEXTURE = "textures/entity/curios/burlap_sack";

  public BurlapSackItem(Properties properties) {
    super(properties);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Item Actions
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public InteractionResult m_6880_(final ItemStack stack, final Player user, final LivingEntity target, final InteractionHand hand) {
    // Besides the player and item checks, this also passes on the side where m_5776_ is true, so
    // the tag is written on one side only.
    if (!(target instanceof final Player playerTarget) || user.m_36335_().m_41519_(stack.m_41720_()) || user.m_9236_().m_5776_()) {
      return InteractionResult.PASS;
    }

    final CompoundTag tag = stack.m_41784_();
    // The target's id is stored under "target". m_5929_ and m_5922_ look it up again by this key.
    tag.m_128362_("target", playerTarget.m_20148_());

    user.m_6672_(hand);
    BurlapSackItem.displayBagging(user);
    BurlapSackItem.displayBagged(playerTarget);
    playerTarget.m_5496_(SoundEvents.f_11678_, 1.0F, 1.0F);

    return InteractionResult.CONSUME;
  }

  public static void displayBagging(final Player playerIn) {
    playerIn.m_5661_(Component.m_237115_("esap.tooltip.bagging"), true);
  }

  public static void displayBagged(final Player playerIn) {
    playerIn.m_5661_(Component.m_237115_("esap.tooltip.bagged"), true);
  }

  @Override
  public void m_5929_(final Level world, final LivingEntity living, final ItemStack stack, final int count) {
    final CompoundTag tag = stack.m_41784_();
    // The hold is checked only where the tag is present and m_5776_ is false.
    if (living instanceof final Player player && !player.m_9236_().m_5776_() && tag.m_128441_("target")) {
      // The trace uses a value of 1 with the player's entity reach, so a target just beyond reach
      // already counts as a miss.
      final EntityHitResult result = TraceUtils.rayTraceEntity(player, 1, player.getEntityReach());
      final Player target = world.m_46003_(tag.m_128342_("target"));
      // A null trace or a different entity calls m_5810_. If the target can't be found, target is
      // null and equals() fails, so this runs too.
      if (result == null || !result.m_82443_().equals(target)) {
        player.m_5810_();
      }
    }
    super.m_5929_(world, living, stack, count);
  }

  @Override
  public int m_8105_(ItemStack stack) {
    return 40;
  }

  @Override
  public UseAnim m_6164_(final ItemStack stack) {
    return UseAnim.BOW;
  }

  @Override
  public ItemStack m_5922_(final ItemStack stack, final Level level, final LivingEntity user) {
    final CompoundTag tag = stack.m_41784_();
    // Nothing happens without a stored target or on the side where m_5776_ is true.
    if (tag.m_128441_("target") && !level.m_5776_()) {
      final Player target = level.m_46003_(tag.m_128342_("target"));
      // If the stored target can't be found, nothing is bagged and nothing is used up. The stack
      // comes back unchanged.
      if (target != null) {
        BurlapSackItem.bagPlayer(target);
        if (user instanceof Player) {
          ((Player) user).m_36335_().m_41524_(stack.m_41720_(), 20);
        }
        // One item is consumed only after a successful bagging.
        stack.m_41774_(1);
      }
    }

    return stack;
  }

  public static void bagPlayer(final Player player) {
    if (!player.m_9236_().m_5776_()) {
      final LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(player);
      slotInv.ifPresent(inv -> {
        inv.getStacksHandler("head").ifPresent(head -> {
          final ItemStack sackStack = new ItemStack(EAItemInit.SACK.get());
          // The new sack gets a 20-tick entry on the bagged player's m_36335_ together with the
          // head slot write.
          player.m_36335_().m_41524_(sackStack.m_41720_(), 20);
          // This overwrites head slot 0 and drops any curio that was there.
          head.getStacks().setStackInSlot(0, sackStack);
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
        // The sack can't be taken off while the wearer has CUFFS equipped.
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
    final MeshDefinition meshDefinition = HumanoidModel.m_170681_(new CubeDeformation(0), 0);
    final PartDefinition partdefinition = meshDefinition.m_171576_();

    partdefinition.m_171599_(
        "head",
        CubeListBuilder.m_171558_().m_171514_(21, 26).m_171488_(-1.2713F, -1.75F, -6.7277F, 1, 1, 3, new CubeDeformation(0.0F)),
        PartPose.m_171419_(0, 24.0F, 0));

    return LayerDefinition.m_171565_(meshDefinition, 32, 32);
  }

  @Override
  public String getTexture() {
    return SACK_TEXTURE;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Renderer
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public List<String> bodyParts() {
    return Lists.newArrayList("head");
  }
}
