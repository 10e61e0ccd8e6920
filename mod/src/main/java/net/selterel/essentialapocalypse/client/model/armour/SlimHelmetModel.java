package net.selterel.essentialapocalypse.client.model.armour;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Helmet model sitting closer to the head than vanilla armour (inflated 0.75 instead of 1.0), clear of the hat layer.
 */
public class SlimHelmetModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public SlimHelmetModel(ModelPart root)
    {
        super(root);
    }

    public static LayerDefinition createArmorLayer()
    {
        // Only the 0.75 deformation sets this apart from the other slim models; the 64, 32 and 0.0
        // are shared.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.75F), 0.0F), 64, 32);
    }
}
