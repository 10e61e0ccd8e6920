/*
 * Humanoid armour model for boots whose layer is built with a cube inflation of 0.4 on a 64x32
 * texture.
 */
package net.selterel.essentialapocalypse.client.model.armour;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Boots model fitting closer to the feet than vanilla armour (inflated 0.4 instead of 1.0).
 */
public class SlimBootsModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public SlimBootsModel(ModelPart root)
    {
        super(root);
    }

    public static LayerDefinition createArmorLayer()
    {
        // The 0.0F second argument is passed as it stands; only the inflation differs from the
        // other slim models.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.4F), 0.0F), 64, 32);
    }
}
