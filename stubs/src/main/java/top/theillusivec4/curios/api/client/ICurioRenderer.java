// Stand-in for the Curios API: draws a worn curio.
package top.theillusivec4.curios.api.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioRenderer {
	<T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);

	// Copies the pose of the wearer's humanoid model onto the given models.
	@SafeVarargs
	@SuppressWarnings("unchecked")
	static void followBodyRotations(LivingEntity livingEntity, HumanoidModel<LivingEntity>... models) {
		if (Minecraft.m_91087_().m_91290_().m_114382_(livingEntity) instanceof LivingEntityRenderer<?, ?> renderer && renderer.m_7200_() instanceof HumanoidModel<?> model)
			for (HumanoidModel<LivingEntity> target : models) ((HumanoidModel<LivingEntity>) model).m_102872_(target);
	}
}
