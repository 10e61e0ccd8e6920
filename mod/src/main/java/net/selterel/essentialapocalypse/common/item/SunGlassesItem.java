/*
 * Defines a sunglasses curio item that supplies a head model definition, a texture path and a body
 * part name. The capability provider overrides only getStack. The layer definition adds one
 * enlarged cube on the humanoid "head" part, and bodyParts reports that same name. This class
 * overrides no tick or render method, so drawing relies on inherited or default behavior.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SunGlassesItem extends Item implements ICurioItem, IRenderableCurio {

    private static final ResourceLocation SHADES = new ResourceLocation("esap", "textures/entity/curios/shades");

    public SunGlassesItem(Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, @Nullable final CompoundTag nbt) {
        // Only getStack is overridden, so equip checks and equip sound come from the ICurio
        // defaults.
        return CuriosApi.createCurioProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public LayerDefinition constructLayerDefinition() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0), 0.0F);
        PartDefinition parts = mesh.m_171576_();

        // The cube spans 8 units on each axis from (-4, -8, -4) and is inflated by 0.65, so it
        // sits just outside a standard head-sized box. The layer uses a 32 by 32 texture.
        parts.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0,0).m_171488_(-4.0F, -8.0F, -4.0F, 8, 8.0F, 8, new CubeDeformation(0.65F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public ResourceLocation getTexture() {
        return SHADES;
    }

    @Override
    public List<String> bodyParts() {
        // Matches the part name added in constructLayerDefinition; a new list is returned each
        // time.
        return Lists.newArrayList("head");
    }
}
