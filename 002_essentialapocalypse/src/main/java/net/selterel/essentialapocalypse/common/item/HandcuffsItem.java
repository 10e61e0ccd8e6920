package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;

import java.util.List;

import net.selterel.essentialapocalypse.registry.EAItemInit;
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
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Curio item that restrains another player: using it on a player starts a timed use, and finishing
 * the use equips cuffs on the target that cannot be taken off.
 */
public class HandcuffsItem extends Item implements IRenderableCurio {

    private static final String HANDCUFF_TEXTURES = "textures/entity/curios/handcuffs";

    public HandcuffsItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player user, LivingEntity target, InteractionHand hand) {
        // Only a player target counts, and only when the user's cuffs are off cooldown and this
        // runs on the logical server; anything else passes so other interactions can run.
        if (target instanceof Player playerTarget
                && !(user.m_36335_().m_41519_(stack.m_41720_())
                || user.m_9236_().m_5776_())) {
            // The target is kept by UUID in the stack's tag so the tick and finish steps can find
            // the same player again.
            CompoundTag tag = stack.m_41784_();
            tag.m_128362_("target", playerTarget.m_20148_());
            // Starting the use here is what leads on to the per-tick check and, after the full use
            // time, the finish step.
            user.m_6672_(hand);
            displayCuffing(user);
            displayCuffed(playerTarget);
            playerTarget.m_5496_(SoundEvents.f_11678_, 1, 1);
            // CONSUME keeps the interaction from falling through to other handling once cuffing
            // has begun.
            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.PASS;
        }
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
                // Uses the player's own entity reach, so cuffing needs the target within normal
                // interaction range.
                EntityHitResult result = TraceUtils.rayTraceEntity(player, 1.0F, player.getEntityReach());
                Player target = world.m_46003_(tag.m_128342_("target"));

                // A missing target resolves to null, which never equals a hit entity, so a target
                // who logged out also cancels the use.
                if (result == null || !result.m_82443_().equals(target)) {
                    player.m_5810_();
                }
            }
        }

        super.m_5929_(world, living, stack, count);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Use time in ticks: 40 ticks is two seconds at the normal 20 ticks per second.
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /**
     * Runs when the use completes without being stopped; if the stored target is gone, nothing is
     * consumed.
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {

        CompoundTag tag = stack.m_41784_();

        if (tag.m_128441_("target") && !level.m_5776_()) {
            Player target = level.m_46003_(tag.m_128342_("target"));
            if (target != null) {
                cuffPlayer(target);
                if (user instanceof Player player) {
                    // Cooldown of 20 ticks on the user before they can start cuffing again.
                    player.m_36335_().m_41524_(stack.m_41720_(), 20);
                }
                // One pair is used up for each player cuffed.
                stack.m_41774_(1);
            }
        }

        return stack;
    }



    /**
     * Writes a new cuffs stack into slot 0 of the "hands" curio slots, replacing whatever was
     * there; a player without the curio handler or that slot type is left unchanged.
     */
    public static void cuffPlayer(Player player) {

        LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(player);
        slotInv.ifPresent(handler ->
        {
            handler.getStacksHandler("hands").ifPresent(hands ->
            {
                // put the cuffs on cooldown for the cuffed player, then equip them in the first hands slot
                ItemStack cuffStack = new ItemStack(EAItemInit.CUFFS.get());
                // Putting the cuffs item on cooldown for the cuffed player stops them from cuffing
                // anyone straight after being cuffed.
                player.m_36335_().m_41524_(cuffStack.m_41720_(), 20);
                hands.getStacks().setStackInSlot(0, new ItemStack(EAItemInit.CUFFS.get()));
            });
        });
    }


    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, @Nullable final CompoundTag nbt) {
        return CuriosApi.createCurioProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                return true;
            }

            // Unequipping is refused, so once worn the cuffs stay in the slot.
            @Override
            public boolean canUnequip(SlotContext slotContext) {
                return false;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public LayerDefinition constructLayerDefinition() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0), 0.0F);
        PartDefinition parts = mesh.m_171576_();

        // Both arm cubes are 4 wide, 2 tall and 4 deep, 7 units down the arm, and inflated by 0.5
        // so they sit outside the arm's skin.
        parts.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(0,0).m_171480_()
                .m_171488_(-3.0F, 7.0F, -2.0F, 4, 2.0F, 4, new CubeDeformation(0.5F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        parts.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(0,0).m_171480_()
                .m_171488_(-1.0F, 7.0F, -2.0F, 4, 2.0F, 4, new CubeDeformation(0.5F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    @Override
    public String getTexture() {
        return HANDCUFF_TEXTURES;
    }

    @Override
    public List<String> bodyParts() {
        return Lists.newArrayList("right_arm", "left_arm");
    }
}
