package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

public class StartTest extends ModTestBase {

	@Test
	void loadingReplacesTheVanillaEnderPearl() {
		assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("esap", "handcuffs")));
		assertEquals(1, ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "ender_pearl")).getMaxStackSize());
	}
}
