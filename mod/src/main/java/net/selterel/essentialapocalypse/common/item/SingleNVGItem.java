/*
 * Defines a powered single-tube night vision goggle worn as a curio on the head. Using it in hand
 * flips the "On" flag in its tag when "Charge" is above zero, then passes the resulting state with
 * the server player to ServerPacketHandler.playNVGToggle. constructLayerDefinition builds the
 * goggle mesh under a "head" part. render reads "On" each frame to swing the "joint" part down or
 * up, poses the model from the wearer, then draws it once, or twice as a dye-tinted base and an
 * untinted overlay when the item is dyeable.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.selterel.essentialapocalypse.client.model.CurioModel;
import net.selterel.essentialapocalypse.network.ServerPacketHandler;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SingleNVGItem extends AbstractPoweredItem implements ICurioItem, IRenderableCurio {

	private static final ResourceLocation NVG_TEXTURE = new ResourceLocation("esap",
			"textures/entity/curios/single_tube_nvg");

	public SingleNVGItem(Properties pProperties, int batterySize) {
		super(pProperties, batterySize);
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		// Only canEquip is overridden, so unlike HandcuffsItem the goggles keep the interface's
		// default unequip behaviour.
		return CuriosApi.createCurioProvider(new ICurio() {
			@Override
			public ItemStack getStack() {
				return stack;
			}

			@Override
			public boolean canEquip(SlotContext slotContext) {
				return true;
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
		ItemStack stack = pPlayer.m_21120_(pUsedHand);
		CompoundTag tag = stack.m_41784_();
		// Example: Charge 0 with On true leaves On true; the flag flips only while charge remains,
		// so an empty battery cannot switch the goggles on or off here.
		if (tag.m_128451_("Charge") > 0) {
			tag.m_128379_("On", !tag.m_128471_("On"));
		}
		// Sent on every use, even when the flag did not change, so the receiver always gets the
		// current state.
		if (pPlayer instanceof ServerPlayer serverPlayer)
			ServerPacketHandler.playNVGToggle(serverPlayer, tag.m_128471_("On"));
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public ResourceLocation getTexture() {
		return NVG_TEXTURE;
	}

	@Override
	public LayerDefinition constructLayerDefinition() {
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0), 0);
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A "head" part with no boxes of its own, placed at y 16.8468 and z -5.3522; render finds
		// it by this id.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 16.8468F, -5.3522F));

		// Tilted by -0.7854 radians, which is -π/4 or -45 degrees, around x.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(6, 11)
				.m_171488_(-1.0F, -0.975F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -8.1549F, -4.6023F, -0.7854F, 0.0F, 0.0F));

		// render rotates this part by name, so its id and its place under "head" must not change.
		PartDefinition joint = head.m_171599_("joint", CubeListBuilder.m_171558_()
				.m_171514_(0, 11).m_171488_(-4.0F, 3.5411F, -3.274F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-3.0F, 3.5411F, -5.274F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 7).m_171488_(-1.0F, 2.1286F, -3.774F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -8.1378F, -4.6238F));

		// A 2 by 3 flat plane with zero height, rolled -0.3927 radians, which is -π/8, around z.
		joint.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(-3, 0).m_171488_(-1.0F, 0.0F, -1.5F, 2.0F, 0.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0761F, 3.1584F, -2.274F, 0.0F, 0.0F, -0.3927F));

		// Also a flat plane, zero wide in x, tilted -π/4 around x.
		joint.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(9, -2).m_171488_(0.0F, -1.5F, -1.0F, 0.0F, 3.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.775F, -1.7562F, -0.7854F, 0.0F, 0.0F));

		// Texture sheet is 16 by 16.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public List<String> bodyParts() {
		// Must match the part id that render looks up.
		return Lists.newArrayList("head");
	}

	@Override
	public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
			PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
			int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// The joint rotation set below is written onto this model on each call, so it always
		// reflects the current "On" flag.
		CurioModel model = getModel(stack);
		boolean on = stack.m_41784_().m_128471_("On");
		// Flip the goggle joint down when on, up when off
		model.getPartById("head").m_171324_("joint").f_104203_ = on ? 0 : -(float) Math.PI / 2;
		// Pushed here and popped at the end, so the matrix stack is left as it was found.
		matrixStack.m_85836_();
		LivingEntity entity = slotContext.entity();
		model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
		model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Runs after the model's own setup calls, so the "head" part follows the wearer's head.
		ICurioRenderer.followBodyRotations(entity, model);
		// The texture is getTexture plus ".png", giving
		// "textures/entity/curios/single_tube_nvg.png" in the esap namespace.
		VertexConsumer vertexconsumer = ItemRenderer.m_115184_(renderTypeBuffer,
				RenderType.m_110458_(this.getTexture().m_266382_(".png")), false, stack.m_41790_());

		if (stack.m_41720_() instanceof DyeableLeatherItem) {
			// Worked example: colour 0x3366CC gives red 0x33 = 51/255 = 0.2, green 0x66 = 102/255
			// = 0.4, blue 0xCC = 204/255 = 0.8.
			int colorValue = ((DyeableLeatherItem) stack.m_41720_()).m_41121_(stack);
			float red = (float) (colorValue >> 16 & 255) / 255.0F;
			float green = (float) (colorValue >> 8 & 255) / 255.0F;
			float blue = (float) (colorValue & 255) / 255.0F;
			model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, red, green, blue, 1.0F);
			// The second pass draws "single_tube_nvg_overlay.png" untinted over the tinted base,
			// so the overlay keeps its own colours.
			vertexconsumer = ItemRenderer.m_115184_(renderTypeBuffer,
					RenderType.m_110458_(this.getTexture().m_266382_("_overlay.png")), false, stack.m_41790_());
			model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		} else {
			// Items that are not DyeableLeatherItem are drawn once in white, which leaves the
			// texture colours unchanged.
			model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		}

		matrixStack.m_85849_();
	}
}
