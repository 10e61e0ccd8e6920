package net.selterel.essentialapocalypse.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class TagUtils
{
	/**
	 * Built when the class first loads. It resolves to the item tag esap:hides_name.
	 */
	public static final TagKey<Item> HIDES_NAME = createItem("hides_name");

	private static TagKey<Item> createItem(String pName)
	{
		return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("esap", pName));
	}
}
