/*
 * Drops a fixed volley of sixteen artillery shells over a point in a server level. summonArtillery
 * creates each shell from the registered shell entity type and puts it into the level. Each shell
 * is scattered up to 14 blocks from the given x and z, and the shells are stacked from 400 to 1150
 * blocks above the given y in steps of 50. The horizontal spread cycles through the four diagonal
 * quarters around the point, so each quarter gets four shells.
 */
package net.selterel.essentialapocalypse.util;

import java.util.Random;

import net.selterel.essentialapocalypse.common.entity.payload.ArtilleryShellEntity;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;

public class ArtilleryUtils
{

	/**
	 * Spawns the whole volley in one call and returns nothing; a shell that is not created is
	 * skipped, so fewer than sixteen may appear. With x=100, y=64, z=200, the first shell goes
	 * somewhere in x 100..114, z 200..214 at height 464, and the last in x 100..114, z 186..200 at
	 * height 1214.
	 */
	public static void summonArtillery(ServerLevel serverLevel, int x, int y, int z)
	{
		// A fresh unseeded generator is made on each call, so every volley scatters differently.
		Random random = new Random();
		// Each block below uses this one-pass loop and creates exactly one shell; the blocks
		// differ only in the signs of the offsets and in the height.
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			// nextInt(15) yields 0 to 14, so each coordinate moves at most 14 blocks; both offsets
			// are added here, which puts this shell in the +x, +z quarter.
			xPos = xPos + random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			// This is the lowest shell, 400 blocks above y; each later block adds 50 more, so no
			// two shells share a height.
			BlockPos entitySpawn = new BlockPos(xPos, y + 400, zPos);
			// Creates the shell at that position with the MOB_SUMMONED spawn type; the two
			// nullable arguments are left null and the same two false flags are passed for every
			// shell.
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			// Only a shell that was actually created is added to the level; a null result is
			// dropped without a retry.
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			// The x offset is subtracted here, giving the -x, +z quarter at y+450.
			xPos = xPos - random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 450, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			// Both offsets are subtracted, giving the -x, -z quarter at y+500.
			xPos = xPos - random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 500, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			// This is the +x, -z quarter at y+550, which completes the first round of four
			// quarters.
			xPos = xPos + random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 550, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			// From here the quarter pattern repeats every four shells, each 50 blocks higher than
			// the one before.
			xPos = xPos + random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 600, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos - random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 650, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos - random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 700, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos + random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 750, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos + random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			// The ninth shell starts the third round, at y+800.
			BlockPos entitySpawn = new BlockPos(xPos, y + 800, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos - random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 850, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos - random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 900, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos + random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 950, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos + random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			// The fourth and last round begins at y+1000.
			BlockPos entitySpawn = new BlockPos(xPos, y + 1000, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos - random.nextInt(15);
			zPos = zPos + random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 1050, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos - random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			BlockPos entitySpawn = new BlockPos(xPos, y + 1100, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
		for (int i = 0; i < 1; i++) {
			int xPos = x;
			int zPos = z;

			xPos = xPos + random.nextInt(15);
			zPos = zPos - random.nextInt(15);

			// This is the sixteenth and highest shell, at y+1150 in the +x, -z quarter; adding a
			// shell means copying a block and giving it the next height.
			BlockPos entitySpawn = new BlockPos(xPos, y + 1150, zPos);
			ArtilleryShellEntity entity = EAEntityInit.ARTILLERY_SHELL.get().m_262455_(serverLevel, null, null, entitySpawn, MobSpawnType.MOB_SUMMONED, false, false);
			if (entity != null) {
				serverLevel.m_7967_(entity);

			}
		}
	}
}
