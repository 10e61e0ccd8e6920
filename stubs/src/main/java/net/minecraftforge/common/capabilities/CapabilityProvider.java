// Stand-in for Forge: base of entities and stacks that gather capabilities (AttachCapabilitiesEvent plus an optional parent).
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private List<ICapabilityProvider> capabilities;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

	protected final void gatherCapabilities() { gatherCapabilities(null); }

	// Posts the attach event for this object; the parent (e.g. the item's initCapabilities provider) comes first.
	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities(ICapabilityProvider parent) {
		List<ICapabilityProvider> list = new ArrayList<>();
		capabilities = list;
		if (parent != null) list.add(parent);
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		list.addAll(event.getCapabilities().values());
	}

	// Invalidated capabilities are not found until revived.
	public void invalidateCaps() { valid = false; }
	public void reviveCaps() { valid = true; }

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Invalidation is only this flag; Forge's invalidateCaps also runs the attached
		// invalidation listeners.
		if (capabilities != null && valid)
			for (ICapabilityProvider provider : capabilities) {
				LazyOptional<T> found = provider.getCapability(cap, side);
				if (found.isPresent()) return found;
			}
		return LazyOptional.empty();
	}
}
