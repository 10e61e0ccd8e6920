package net.selterel.essentialapocalypse.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Humanoid model baked from the layer of one curio item.
 */
public class CurioModel extends HumanoidModel<LivingEntity>
{
    private final ModelPart root;

    public CurioModel(ModelPart root)
    {
        super(root);
        // Kept so parts beyond the humanoid ones can be looked up by name.
        this.root = root;
    }

    /**
     * One layer per item, named after the item's registry id.
     */
    public static ModelLayerLocation getLayerLocation(Item item)
    {
        // The layer name is always "curio", so only the item id tells two layers apart.
        return new ModelLayerLocation(ForgeRegistries.ITEMS.getKey(item), "curio");
    }

    public ModelPart getPartById(String id)
    {
        return root.m_171324_(id);
    }
}
