package net.selterel.essentialapocalypse;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/**
 * Loads the mod through the stand-in host as the start does (once per JVM), and makes server levels and players.
 */
public abstract class ModTestBase {

	/**
	 * This runs before every test class, but the load itself happens only once per JVM.
	 */
	@BeforeAll
	static void loadMod() {
		// The mod is loaded on the client side, because the client-side tests in these classes use
		// renderers, overlays and the shader manager.
		ModLoader.load(EssentialApocalypse.class, Dist.CLIENT);
	}

	protected static ServerPlayer player(ServerLevel level, String name, double x, double y, double z) {
		// The position is set before the player is added to the level.
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), name));
		player.moveTo(x, y, z, 0, 0);
		level.m_7967_(player);
		return player;
	}

	/**
	 * A count of zero or less leaves the level untouched.
	 */
	protected static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	/** Turns the entity's head so its look vector points from its eyes at the target's middle. */
	protected static void lookAt(Entity entity, Entity target) {
		double dx = target.m_20185_() - entity.m_20185_();
		// Height is measured to the middle of the target's bounding box, not to its feet.
		double dy = target.getBoundingBox().getCenter().f_82480_ - entity.m_20188_();
		double dz = target.m_20189_() - entity.m_20189_();
		// The yaw is atan2(-dx, dz). A target straight along +z gives 0 degrees, and one along +x
		// gives -90 degrees.
		entity.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
		// A target above the eyes (dy > 0) gives a negative X rotation. Level with the eyes gives
		// 0.
		entity.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
}
