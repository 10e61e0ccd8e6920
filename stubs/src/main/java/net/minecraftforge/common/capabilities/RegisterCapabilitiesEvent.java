// Stand-in for Forge: fired on the mod bus to register capability types.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) { CapabilityManager.INSTANCE.get(type.getName()); }
}
