/*
 * Declares tag keys in the "esap" namespace for items and entity types, built once when the class
 * loads.
 */
package net.selterel.essentialapocalypse.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class TagUtils {
    //items
    public static final TagKey<Item> HIDES_NAME = createItem("hides_name");
    public static final TagKey<Item> NVG_ATTACHABLE = createItem("nvg_attachable");

    //entities
    public static final TagKey<EntityType<?>> INTERACT_WHEN_CUFFED = createEntity("cuffed_interactable");

    /**
     * Both factories take a bare path, and differ only in the registry constant handed to
     * TagKey.m_203882_. A new tag needs a constant that calls the factory matching its registry.
     */
    private static TagKey<Item> createItem(String pName) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("esap", pName));
    }

    private static TagKey<EntityType<?>> createEntity(String pName) {
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("esap", pName));
    }
}
