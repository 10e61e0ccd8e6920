// The start: does Forge's part on the stand-in host (loads the mod as a client) and prints what got registered.
package example;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.selterel.essentialapocalypse.EssentialApocalypse;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Prints one line per registered thing, each starting with a tag such as "tab", "config" or "key
 * mapping", so the output can be read or compared line by line.
 */
public class Start {
	public static void main(String[] args) {
		// Loads the mod on the client side before anything is read, so every dump below sees what
		// the mod registered during loading.
		ModLoader.load(EssentialApocalypse.class, Dist.CLIENT);
		for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
			for (ResourceLocation id : registry.getKeys()) {
				// Only ids in the mod's own namespace are printed; entries from other namespaces
				// in the same registry are skipped.
				if (id.namespace().equals(EssentialApocalypse.MOD_ID)) System.out.println(registry.name() + " " + id);
			}
			// Replaced keys are printed whatever their namespace, and items also show their max
			// stack size.
			if (registry instanceof ForgeRegistry<?> forge) {
				for (ResourceLocation id : forge.replacedKeys()) {
					Object entry = registry.getValue(id);
					System.out.println(registry.name() + " " + id + " replaced"
							+ (entry instanceof Item item ? " (stacks to " + item.getMaxStackSize() + ")" : ""));
				}
			}
		}
		// Creative tabs are fetched by registry key and cast one by one; each tab lists the
		// registry ids of the stacks it displays.
		for (CreativeModeTab tab : ForgeRegistries.byKey(net.minecraft.core.registries.Registries.f_279569_).getValues().stream().map(CreativeModeTab.class::cast).toList()) {
			System.out.println("tab " + tab.getDisplayName().getString() + ": " + tab.displayItems().stream()
					.map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString()).toList());
		}
		// Each config value prints as its path joined with dots, so a path of ["general",
		// "enabled"] prints as "general.enabled".
		for (ModConfig config : ModLoadingContext.get().configs()) {
			config.getSpec().values().forEach(value -> System.out.println("config " + config.getFileName() + " "
					+ String.join(".", value.getPath()) + " = " + value.get()));
		}
		// Messages print per channel with their index and the simple name of their class.
		NetworkRegistry.channels().forEach((name, channel) -> channel.messages()
				.forEach(message -> System.out.println("channel " + name + " message " + message.index() + " " + message.type().getSimpleName())));
		CuriosRendererRegistry.items().forEach(item -> System.out.println("curio renderer " + ForgeRegistries.ITEMS.getKey(item)));
		EntityModelSet.LAYERS.keySet().forEach(layer -> System.out.println("model layer " + layer));
		ModLoader.subscribers().forEach((type, bus) -> System.out.println("subscriber " + type.getSimpleName() + " on the " + bus + " bus"));
		Minecraft minecraft = Minecraft.m_91087_();
		// Every key mapping is listed, not only the mod's, with its category and key.
		for (KeyMapping key : minecraft.f_91066_.f_92059_) {
			System.out.println("key mapping " + key.name + " (" + key.category + ") key " + key.getKey().m_84873_());
		}
		// The remaining dumps print the registry id for each key of the client's renderer,
		// particle, colour, property and render layer tables.
		minecraft.m_91290_().providers.keySet().forEach(type -> System.out.println("entity renderer " + ForgeRegistries.ENTITY_TYPES.getKey(type)));
		minecraft.particleEngine.providers.keySet().forEach(type -> System.out.println("particle provider " + ForgeRegistries.PARTICLE_TYPES.getKey(type)));
		minecraft.itemColors.items().forEach(item -> System.out.println("item colour " + ForgeRegistries.ITEMS.getKey(item)));
		ItemProperties.names().forEach((item, names) -> System.out.println("item properties " + ForgeRegistries.ITEMS.getKey(item) + " " + names));
		ItemBlockRenderTypes.LAYERS.forEach((block, type) -> System.out.println("render layer " + ForgeRegistries.BLOCKS.getKey(block) + " " + type));
	}
}
