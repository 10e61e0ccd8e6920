// Stand-in for Forge: packet targets (a player, players near a point, all players).
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER", (target, p) -> target == p);
	public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("NEAR", (tp, p) -> {
		double dx = tp.x - p.m_20185_(), dy = tp.y - p.m_20186_(), dz = tp.z - p.m_20189_();
		return (tp.excluded == null || tp.excluded != p) && tp.dim.equals(p.m_9236_().m_46472_()) && dx * dx + dy * dy + dz * dz < tp.r2 * tp.r2;
	});

	private final String name;
	private final BiPredicate<T, ServerPlayer> reaches;

	private PacketDistributor(String name, BiPredicate<T, ServerPlayer> reaches) {
		this.name = name;
		this.reaches = reaches;
	}

	public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input.get()); }

	public static final class TargetPoint {
		private final ServerPlayer excluded;
		public final double x, y, z, r2;
		public final ResourceKey<Level> dim;

		public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) {
			this.excluded = excluded;
			this.x = x;
			this.y = y;
			this.z = z;
			this.r2 = r2;
			this.dim = dim;
		}

		public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { this(null, x, y, z, r2, dim); }
	}

	public static final class PacketTarget {
		private final PacketDistributor<?> distributor;
		private final Object arg;

		private PacketTarget(PacketDistributor<?> distributor, Object arg) {
			this.distributor = distributor;
			this.arg = arg;
		}

		// Host-internal: whether a server player receives packets sent to this target.
		@SuppressWarnings("unchecked")
		public boolean reaches(ServerPlayer player) { return player != null && ((PacketDistributor<Object>) distributor).reaches.test(arg, player); }

		@Override public String toString() { return distributor.name + (arg instanceof ServerPlayer p ? "(" + p.m_20148_() + ")" : ""); }
	}
}
