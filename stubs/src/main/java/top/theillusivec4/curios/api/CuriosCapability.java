// Stand-in for the Curios API: the curio item and curio inventory capabilities.
package top.theillusivec4.curios.api;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class CuriosCapability {
	public static final Capability<ICurio> ITEM = CapabilityManager.get(new CapabilityToken<>() {});
}
