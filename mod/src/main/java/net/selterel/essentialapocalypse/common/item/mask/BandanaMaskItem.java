/*
 * Makes a dyeable item that the Curios API can equip: each stack gets a curio capability that
 * wraps the stack, and the overrides supply a layer mesh, a texture and the body parts covered.
 * The static maskLayer builds a head-only mesh from a start height and a size, and subclasses
 * reuse it, so the other masks differ from this one only in those two numbers and their textures.
 */
package net.selterel.essentialapocalypse.common.item.mask;

import com.google.common.collect.Lists;

import java.util.List;

import net.selterel.essentialapocalypse.common.item.IDamageableCurio;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Dyeable cloth mask worn as a head curio over the lower half of the face; it wears down when the
 * wearer is hurt.
 */
public class BandanaMaskItem extends Item implements ICurioItem, IRenderableCurio, IDamageableCurio, DyeableLeatherItem {

	private static final ResourceLocation BANDANA_TEXTURE = new ResourceLocation("esap", "textures/entity/curios/bandana");

	public BandanaMaskItem(Properties properties) {
		super(properties);
	}

	@Nullable
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		// The anonymous ICurio only reports the stack it was made for; no other curio method is
		// overridden here.
		return CuriosApi.createCurioProvider(new ICurio() {
			@Override
			public ItemStack getStack() {
				return stack;
			}
		});
	}

	@Override
	public LayerDefinition constructLayerDefinition() {
		// Starts at y -4, halfway down the head, and runs 4 units to 0, so only the lower half is
		// covered.
		return maskLayer(-4.0F, 4.0F);
	}

	/**
	 * A head cube from y to y + height (the head spans -8 to 0), slightly inflated over the head.
	 */
	protected static LayerDefinition maskLayer(float y, float height) {
		// Begins with the vanilla humanoid mesh with no deformation, then puts a new cube in the
		// "head" part; the 0.55 inflation keeps the mask just outside the head's surface.
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0), 0.0F);
		mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, y, -4.0F, 8.0F, height, 8.0F, new CubeDeformation(0.55F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The UVs start at 0,0 in a 32 by 32 texture.
		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	@Override
	public ResourceLocation getTexture() {
		return BANDANA_TEXTURE;
	}

	@Override
	public List<String> bodyParts() {
		return Lists.newArrayList("head");
	}
}
