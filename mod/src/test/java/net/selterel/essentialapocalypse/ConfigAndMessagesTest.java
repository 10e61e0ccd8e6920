/*
 * Runs the networking and config paths end to end in one JVM: connected() links a ServerPlayer to
 * the local Minecraft player through NetworkRegistry.connect, so a message sent on the play
 * channel is handled on the other side straight away and is also recorded for the asserts. The
 * tests cover the goggle keybind round trip with its charge, cooldown and screen checks, the sound
 * message's playback settings, the side each message may come from, and config values read from a
 * TOML file. After each test the player, screen, link and config file are reset.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.selterel.essentialapocalypse.client.EAKeybinds;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.C2SMessageToggleNVG;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.network.message.MessageToggleDamage;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

public class ConfigAndMessagesTest extends ModTestBase {
	private final Minecraft mc = Minecraft.m_91087_();
	private final SimpleChannel channel = EANetwork.getPlayChannel();
	private static final Path COMMON_FILE = Path.of("config", "esap-common.toml");

	/**
	 * Runs after every test; deleting the file before the reload brings the config back to its
	 * defaults, so the values written by the config test do not reach later tests.
	 */
	@AfterEach
	void disconnect() throws IOException {
		mc.f_91074_ = null;
		mc.f_91080_ = null;
		NetworkRegistry.connect(null);
		Files.deleteIfExists(COMMON_FILE);
		ModLoader.loadConfigs(Dist.CLIENT);
	}

	/** A server player whose client is this JVM's Minecraft, both wearing the given head curio. */
	private ServerPlayer connected(ServerLevel level, ItemStack head) {
		ServerPlayer player = player(level, "Client", 0, 64, 0);
		mc.f_91074_ = new LocalPlayer(new ClientLevel(), player.getGameProfile());
		NetworkRegistry.connect(player);
		// Each side wears its own stack: the server keeps the caller's stack, which the tests
		// check for the On flag, and the client gets a copy.
		wear(player, head);
		wear(mc.f_91074_, head.m_41777_());
		// Cleared last, so a test sees only the packets and sounds from its own actions and none
		// from connecting or equipping.
		channel.clearSent();
		mc.m_91106_().played.clear();
		return player;
	}

	private static void wear(Player player, ItemStack stack) {
		CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getStacksHandler("head").orElseThrow().getStacks().setStackInSlot(0, stack);
	}

	private static ItemStack goggles(Item item, int charge) {
		ItemStack stack = new ItemStack(item);
		stack.m_41784_().m_128405_("Charge", charge);
		return stack;
	}

	private void pressB() {
		// orElseThrow fails the test if the goggle mapping is not among the option key mappings.
		List.of(mc.f_91066_.f_92059_).stream().filter(k -> k == EAKeybinds.INSTANCE.nvgKey).findFirst().orElseThrow().press();
	}

	private List<ResourceLocation> heard() {
		// Every recorded sound is cast to SimpleSoundInstance, so any other kind of instance fails
		// the test.
		return mc.m_91106_().played.stream().map(s -> ((SimpleSoundInstance) s).location).toList();
	}

	@Test
	void keybindTogglesTheWornGogglesOnTheServer() {
		ServerLevel level = new ServerLevel();
		ItemStack worn = goggles(EAItemInit.SINGLE_TUBE_NVG.get(), 100);
		ServerPlayer player = connected(level, worn);
		pressB();
		// The first packet must be the toggle, sent with no target player.
		assertTrue(channel.sent().get(0).message() instanceof C2SMessageToggleNVG && channel.sent().get(0).target() == null);
		assertTrue(worn.m_41783_().m_128471_("On"));
		// Switching on starts a 20-tick cooldown on the goggle item; the next test's press timing
		// depends on that length.
		assertEquals(20, player.m_36335_().remaining(EAItemInit.SINGLE_TUBE_NVG.get()));
		assertEquals(List.of(EASoundInit.NVG_ON.get().m_11660_()), heard());
	}

	@Test
	void keybindNeedsWornChargedGogglesOffCooldown() {
		ServerLevel level = new ServerLevel();
		ItemStack empty = goggles(EAItemInit.SINGLE_TUBE_NVG.get(), 0);
		connected(level, empty);
		pressB();
		assertFalse(empty.m_41783_().m_128471_("On"));
		// Uncharged goggles still send one packet, so the charge is checked on the server, not
		// before sending.
		assertEquals(1, channel.sent().size());

		ItemStack dual = goggles(EAItemInit.DUAL_TUBE_NVG.get(), 100);
		connected(level, dual);
		pressB();
		// A press after 19 ticks falls inside the 20-tick cooldown and leaves the goggles on; one
		// more tick ends it, and the third press switches them off.
		tick(level, 19);
		pressB();
		assertTrue(dual.m_41783_().m_128471_("On"));
		tick(level, 1);
		pressB();
		assertFalse(dual.m_41783_().m_128471_("On"));
		assertEquals(List.of(EASoundInit.NVG_ON.get().m_11660_(), EASoundInit.NVG_OFF.get().m_11660_()), heard());

		// With a screen open the key sends nothing.
		mc.f_91080_ = new Screen(Component.m_237113_("chat")) {};
		channel.clearSent();
		pressB();
		assertTrue(channel.sent().isEmpty());
		mc.f_91080_ = null;
		// Without goggles on the client nothing is sent either, so the client checks that goggles
		// are worn but, as shown above, not their charge.
		wear(mc.f_91074_, ItemStack.f_41583_);
		pressB();
		assertTrue(channel.sent().isEmpty());
	}

	@Test
	void soundMessagePlaysAnAmbientSoundWithoutAttenuation() {
		ServerPlayer player = connected(new ServerLevel(), ItemStack.f_41583_);
		ResourceLocation id = new ResourceLocation("esap", "supply_drop");
		// The sound plays on the client at once as an ambient, non-attenuated, relative sound with
		// the given volume and pitch.
		channel.send(PacketDistributor.PLAYER.with(() -> player), new MessageSimpleSound(id, 0.7F, 1.2F));
		SimpleSoundInstance sound = (SimpleSoundInstance) mc.m_91106_().played.get(0);
		assertEquals(List.of(id, SoundSource.AMBIENT, 0.7F, 1.2F, SoundInstance.Attenuation.NONE, true), List.of(sound.location, sound.source, sound.volume, sound.pitch, sound.attenuation, sound.relative));
		channel.send(PacketDistributor.PLAYER.with(() -> player), new MessageToggleDamage());
		assertEquals(1, mc.m_91106_().played.size());
		assertEquals(20.0F, player.getHealth());
	}

	@Test
	void messagesRunOnlyOnTheirSideAndWithALocalPlayer() {
		ServerPlayer player = connected(new ServerLevel(), ItemStack.f_41583_);
		// A client-bound message sent to the server and a server-bound one sent to a client both
		// throw.
		assertThrows(RuntimeException.class, () -> channel.sendToServer(new MessageSimpleSound(new ResourceLocation("esap", "nvg_on"), 1F, 1F)));
		assertThrows(RuntimeException.class, () -> channel.send(PacketDistributor.PLAYER.with(() -> player), new C2SMessageToggleNVG()));
		// Without a local player, the sound message is dropped instead of played.
		mc.f_91074_ = null;
		channel.send(PacketDistributor.PLAYER.with(() -> player), new MessageSimpleSound(new ResourceLocation("esap", "nvg_on"), 1F, 1F));
		assertTrue(mc.m_91106_().played.isEmpty());
	}

	@Test
	void configFileValuesReachTheJobsAndOutOfRangeOnesComeBackAsDefaults() throws IOException {
		// 40 is used as written, while 72001 is out of range for batteryChargeAmount, so loading
		// resets it to 600 and writes that back to the file.
		Files.writeString(COMMON_FILE, "[\"Common Properties\"]\ngrenadeCooldown = 40\nbatteryChargeAmount = 72001\n");
		ModLoader.loadConfigs(Dist.CLIENT);
		ServerLevel level = new ServerLevel();
		ServerPlayer thrower = player(level, "Thrower", 0, 64, 0);
		thrower.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(EAItemInit.FRAG_GRENADE.get()));
		// Holding for 10 ticks and then releasing throws the grenade, which is what starts the
		// cooldown checked below.
		thrower.useItem(InteractionHand.MAIN_HAND);
		tick(level, 10);
		thrower.releaseUsingItem();
		assertEquals(40, thrower.m_36335_().remaining(EAItemInit.FRAG_GRENADE.get()));
		assertEquals(600, CommonConfig.batteryChargeAmount.get());
		assertTrue(Files.readString(COMMON_FILE).contains("batteryChargeAmount = 600"));
	}
}
