/*
 * Registers client-side item model properties for five ranged items, two for each bow-like item
 * and four for each crossbow. Each property is a lambda that the model evaluates for a stack and
 * its holder to choose a draw or loaded frame. createCustomProperties calls get() on the registry
 * objects, so it has to run after the items are registered.
 */
package net.selterel.essentialapocalypse.util;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Item model properties of the mod's bows, crossbows and slingshot, read by their item models.
 */
public class ItemPropertyUtils {

    public static void createCustomProperties() {
        makeBow(EAItemInit.SLINGSHOT.get());
        makeBow(EAItemInit.RECURVE_BOW.get());
        makeBow(EAItemInit.COMPOUND_BOW.get());
        makeCrossbow(EAItemInit.COMPOUND_CROSSBOW.get());
        makeCrossbow(EAItemInit.TACTICAL_CROSSBOW.get());
    }

    /**
     * "pull" rises from 0 to 1 over 20 ticks of drawing; "pulling" is 1 while the item is drawn.
     */
    private static void makeBow(Item item) {
        // Only the stack the holder is using gets a value: (m_41779_ minus m_21212_) / 20, so a
        // difference of 10 gives 0.5; nothing clamps it at 1.
        ItemProperties.m_174570_(item, new ResourceLocation("pull"), (stack, level, entity, seed) ->
                entity == null || entity.m_21211_() != stack ? 0.0F : (stack.m_41779_() - entity.m_21212_()) / 20.0F);
        ItemProperties.m_174570_(item, new ResourceLocation("pulling"), (stack, level, entity, seed) ->
                entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
    }

    /**
     * "pull" and "pulling" while loading, "charged" once loaded, "firework" when loaded with a rocket.
     */
    private static void makeCrossbow(Item item) {
        // Divides by the stack's own m_40939_ value instead of a fixed 20, and reads 0 whenever
        // m_40932_ holds, the same test that turns charged on, so the draw frames and the charged
        // frame never show together.
        ItemProperties.m_174570_(item, new ResourceLocation("pull"), (stack, level, entity, seed) ->
                entity == null || CrossbowItem.m_40932_(stack) ? 0.0F : (float) (stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack));
        ItemProperties.m_174570_(item, new ResourceLocation("pulling"), (stack, level, entity, seed) ->
                entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F);
        ItemProperties.m_174570_(item, new ResourceLocation("charged"), (stack, level, entity, seed) ->
                entity != null && CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F);
        // Only ever 1 when charged is also 1; it adds the m_40871_ test for Items.f_42688_ on the
        // stack.
        ItemProperties.m_174570_(item, new ResourceLocation("firework"), (stack, level, entity, seed) ->
                entity != null && CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F);
    }
}
