/*
 * Humanoid armour model for leggings whose layer is built with a cube inflation of 0.3 on a 64x32
 * texture.
 */
package net.selterel.essentialapocalypse.client.model.armour;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Leggings model fitting closer to the legs than vanilla armour (inflated 0.3 instead of 0.5).
 */
public class SlimLeggingsModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public SlimLeggingsModel(ModelPart root)
    {
        super(root);
    }

    public static LayerDefinition createArmorLayer()
    {
        // Same 64x32 size and 0.0F argument as the other slim layers; only the 0.3 inflation is
        // specific to leggings.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.3F), 0.0F), 64, 32);
    }
}
