// Stand-in for the host (Minecraft 1.20.1): a level holding blocks, block entities and entities; records sounds, particles and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelReader {
	public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
	private static final Direction[] FACES = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<AddedParticle> particles = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<EntityEvent> entityEvents = new ArrayList<>();
	public ResourceKey<Level> dimension = OVERWORLD;
	private final RegistryAccess registryAccess = new RegistryAccess();
	private DamageSources damageSources;
	private long gameTime;

	public record PlayedSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public record AddedParticle(ParticleOptions options, double x, double y, double z) {}
	public record EntityEvent(Entity entity, byte id) {}

	public enum ExplosionInteraction { NONE, BLOCK }

	protected Level(boolean clientSide) { f_46443_ = clientSide; }

	public boolean m_5776_() { return f_46443_; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	public RegistryAccess m_9598_() { return registryAccess; }
	public DamageSources damageSources() { return damageSources == null ? damageSources = new DamageSources(registryAccess) : damageSources; }
	public MinecraftServer m_7654_() { return null; }
	public long getGameTime() { return gameTime; }
	/**
	 * Every position counts as loaded in this stub, where the game checks that the chunk holding
	 * it is present.
	 */
	public boolean m_46805_(BlockPos pos) { return true; }

	// Ticks every entity once (old position kept, tickCount raised), drops removed ones, then counts down player cooldowns.
	public void tick() {
		gameTime++;
		for (Entity e : new ArrayList<>(entities)) {
			if (e.isRemoved()) continue;
			e.setOldPosAndRot();
			e.f_19797_++;
			e.m_8119_();
		}
		entities.removeIf(Entity::isRemoved);
		for (Player p : players()) p.m_36335_().tick();
	}

	private static BlockPos key(BlockPos p) { return new BlockPos(p.m_123341_(), p.m_123342_(), p.m_123343_()); }

	@Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(key(pos), Blocks.AIR.m_49966_()); }
	@Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(key(pos)); }
	public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
	public boolean removeBlock(BlockPos pos) { return m_46597_(pos, Blocks.AIR.m_49966_()); }

	/**
	 * Flags are ignored and true is always returned, with no neighbour updates or block callbacks,
	 * where the game can return false when nothing changed.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockPos k = key(pos);
		BlockState old = m_8055_(k);
		if (state.isAir()) blocks.remove(k); else blocks.put(k, state);
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(k);
			BlockEntity be = state.getBlock().newBlockEntity(k, state);
			if (be != null) blockEntities.put(k, be);
		}
		return true;
	}

	public Map<BlockPos, BlockState> getBlocks() { return blocks; }

	// Walks the blocks along the segment (in order) and returns the first face hit of a non-air block with a shape.
	public BlockHitResult m_45547_(ClipContext ctx) {
		// Every non-air block counts as a full cube here, and the fluid and entity settings are
		// ignored, unlike the game, which uses each block's own shape.
		Vec3 from = ctx.getFrom(), to = ctx.getTo(), d = to.subtract(from);
		double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, dv = {d.f_82479_, d.f_82480_, d.f_82481_};
		int[] cell = new int[3], step = new int[3];
		double[] tMax = new double[3], tDelta = new double[3];
		for (int a = 0; a < 3; a++) {
			cell[a] = (int) Math.floor(o[a]);
			step[a] = dv[a] > 0 ? 1 : dv[a] < 0 ? -1 : 0;
			tDelta[a] = step[a] == 0 ? Double.MAX_VALUE : 1 / Math.abs(dv[a]);
			tMax[a] = step[a] > 0 ? (cell[a] + 1 - o[a]) / dv[a] : step[a] < 0 ? (o[a] - cell[a]) / -dv[a] : Double.MAX_VALUE;
		}
		for (int n = 0; n < 4096; n++) {
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			BlockState state = m_8055_(pos);
			if (!state.isAir() && (ctx.getBlock() != ClipContext.Block.COLLIDER || state.getBlock().hasCollision())) {
				double[] hit = new AABB(pos).clipFace(from, to);
				if (hit != null) {
					boolean inside = hit[1] < 0;
					Direction face = inside ? Direction.nearest(-dv[0], -dv[1], -dv[2]) : FACES[(int) hit[1]];
					return new BlockHitResult(from.add(d.m_82490_(hit[0])), face, pos, inside);
				}
			}
			int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
			if (tMax[a] > 1) break;
			cell[a] += step[a];
			tMax[a] += tDelta[a];
		}
		return BlockHitResult.miss(to, Direction.nearest(dv[0], dv[1], dv[2]), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	/**
	 * Always returns true, where the game can refuse an entity, for example one whose UUID is
	 * already in the level.
	 */
	public boolean m_7967_(Entity e) {
		if (!entities.contains(e)) entities.add(e);
		return true;
	}

	public List<Entity> getAllEntities() { return entities; }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
		return out;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		List<T> out = new ArrayList<>();
		for (Entity e : getEntities(null, box, x -> !x.isSpectator())) if (type.isInstance(e)) out.add(type.cast(e));
		return out;
	}

	public Entity getEntity(UUID id) {
		for (Entity e : entities) if (e.m_20148_().equals(id) && !e.isRemoved()) return e;
		return null;
	}

	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities) if (e instanceof Player p && !e.isRemoved()) out.add(p);
		return out;
	}

	public Player m_46003_(UUID id) {
		for (Player p : players()) if (p.m_20148_().equals(id)) return p;
		return null;
	}

	/**
	 * Sounds, particles, explosions and entity events are only recorded in the public lists in
	 * this stub; nothing reaches players, blocks or entities as it does in the game.
	 */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
	}
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
	}

	/**
	 * Speeds and the force flag are dropped; only the options and position are kept.
	 */
	public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { particles.add(new AddedParticle(p, x, y, z)); }
	public void m_6493_(ParticleOptions p, boolean force, double x, double y, double z, double dx, double dy, double dz) { particles.add(new AddedParticle(p, x, y, z)); }
	public void m_6485_(ParticleOptions p, boolean force, double x, double y, double z, double dx, double dy, double dz) { particles.add(new AddedParticle(p, x, y, z)); }

	/**
	 * No blocks break and no entities are hurt here, and the source entity is ignored.
	 */
	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Explosion e = new Explosion(x, y, z, radius, interaction);
		explosions.add(e);
		return e;
	}

	public void m_7605_(Entity e, byte id) { entityEvents.add(new EntityEvent(e, id)); }
}
