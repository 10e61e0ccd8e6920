/*
 * Defines a wearable Curios item that the entity's curio slots accept with no conditions, plus its
 * model and rendering. While the stack ticks on a living entity, m_41622_ is called on it with 1
 * on every 20th value of the entity's f_19797_ counter. constructLayerDefinition and bodyParts
 * both use the part name "head". render poses that model with the entity and draws it twice: once
 * with the base texture and once with a pulsing overlay. Near the top of the pulse it also spawns
 * a particle in front of the entity. CIGARETTE_TEXTURE is the one path from which both texture
 * files are derived.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.selterel.essentialapocalypse.client.model.CurioModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class LitCigaretteItem extends Item implements ICurioItem, IRenderableCurio {


    /**
     * Kept without a file extension: render appends ".png" for the base pass and "_overlay.png"
     * for the glow pass, so both files must live at this path.
     */
    private static final ResourceLocation CIGARETTE_TEXTURE = new ResourceLocation("esap", "textures/entity/curios/cigarette");

    public LitCigaretteItem(Properties prop)
    {
        super(prop);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, @Nullable final CompoundTag nbt) {
        return CuriosApi.createCurioProvider(new ICurio() {

            @Override
            public boolean canEquipFromUse(SlotContext slotContext) {
                return true;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                return true;
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {

                return ICurio.super.getEquipSound(slotContext);
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (entity instanceof LivingEntity living) {
            if (entity.f_19797_ % 20 == 0) { // only damage item every second
                stack.m_41622_(1, living, (consumer) -> {
                });
            }
        }
    }

    @Override
    public LayerDefinition constructLayerDefinition() {
        // Builds on the humanoid mesh with zero deformation and adds a "head" part holding one
        // small cube with the corner and size arguments below, posed at (0, 24, 0). The layer is
        // declared with a 16 by 16 texture.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0), 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0,0)
                .m_171488_(-1.0F, -2.0F, -7.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public ResourceLocation getTexture() {
        return CIGARETTE_TEXTURE;
    }

    @Override
    public List<String> bodyParts() {
        // Must use the same name as the part added in constructLayerDefinition; a fresh list is
        // built on every call.
        return Lists.newArrayList("head");
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        CurioModel model = this.getModel(stack);
        // Paired with m_85849_ at the end, after the particle branch, so the pose stack is
        // balanced on every path.
        matrixStack.m_85836_();
        LivingEntity entity = slotContext.entity();
        // Swings between 0 and 0.8 with a period of about 126 ticks (2π / 0.05). For example, at
        // ageInTicks 31.4 the sine is close to 1, so glow is about 0.8; at 94.2 the sine is close
        // to -1, so glow is about 0.
        float glow = (float) (0.4F * Math.sin(0.05F * ageInTicks) + 0.4F);
        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        ICurioRenderer.followBodyRotations(entity, model);
        // The base pass uses the texture path plus ".png" with every colour argument at 1. The
        // overlay pass below uses "_overlay.png" and passes glow for all four colour arguments, so
        // it fades in and out with the cycle.
        VertexConsumer vertexconsumer = ItemRenderer.m_115184_(renderTypeBuffer, RenderType.m_110443_(this.getTexture().m_266382_(".png"), false), false, stack.m_41790_());
        model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        VertexConsumer overlayVertConsumer = ItemRenderer.m_115184_(renderTypeBuffer, RenderType.m_110488_(getTexture().m_266382_("_overlay.png")), false, stack.m_41790_());
        model.m_7695_(matrixStack, overlayVertConsumer, light, OverlayTexture.f_118083_, glow, glow, glow, glow);

        // spawn particles
        if (Minecraft.m_91087_().f_91073_ != null && glow >= 0.799F) {
            // Reached only with a loaded client level and glow of at least 0.799, which needs the
            // sine to be at least 0.9975. Particles therefore appear only on frames near the top
            // of each cycle.
            Level level = Minecraft.m_91087_().f_91073_;
            Vec3 from = (entity).m_20299_(1.0f);
            Vec3 look = (entity).m_20252_(1.0f);
            // The spawn point is the first vector plus 0.6 times each component of the second. The
            // particle gets zero velocity on all three axes.
            Vec3 particle = from.m_82520_(look.f_82479_ * 0.6, look.f_82480_ * 0.6, look.f_82481_ * 0.6);
            level.m_7106_(ParticleTypes.f_123762_, particle.f_82479_, particle.f_82480_, particle.f_82481_, 0, 0, 0);
        }
        matrixStack.m_85849_();
    }
}
