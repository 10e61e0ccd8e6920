// Stand-in for the host (Minecraft 1.20.1): dyeable item: colour in tag display.color, else the leather default.
package net.minecraft.world.item;

public interface DyeableLeatherItem {
	default boolean m_41113_(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128469_("display").m_128441_("color"); }

	default int m_41121_(ItemStack stack) {
		return m_41113_(stack) ? stack.m_41783_().m_128469_("display").m_128451_("color") : 10511680;
	}
}
