// Stand-in for Forge: fired on the mod bus to register key mappings (added to the options' key mappings).
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;
import org.apache.commons.lang3.ArrayUtils;

public class RegisterKeyMappingsEvent extends Event {
	private final Options options;

	public RegisterKeyMappingsEvent(Options options) { this.options = options; }

	public void register(KeyMapping key) { options.f_92059_ = ArrayUtils.add(options.f_92059_, key); }
}
