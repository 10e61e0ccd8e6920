package net.selterel.essentialapocalypse.client.model.armour;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Chestplate model fitting closer to the body and arms than vanilla armour (inflated 0.5 instead of 1.0).
 */
public class SlimChestplateModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public SlimChestplateModel(ModelPart root)
    {
        super(root);
    }

    public static LayerDefinition createArmorLayer()
    {
        // Only the 0.5 deformation sets this apart from the other slim models; the 64, 32 and 0.0
        // are shared.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32);
    }
}
