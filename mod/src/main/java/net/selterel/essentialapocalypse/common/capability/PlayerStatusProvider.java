/*
 * Attaches one PlayerHealthStatus to each player that gets this provider and answers only requests
 * for that capability. Saving writes the status into a fresh tag, and loading reads a tag back
 * into the same status object.
 */
package net.selterel.essentialapocalypse.common.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gives a player its PlayerHealthStatus and saves it with the player.
 */
public class PlayerStatusProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    /**
     * Resolved from the type token, so the same capability object is used for every comparison in
     * getCapability.
     */
    public static final Capability<PlayerHealthStatus> PLAYER_HEALTH = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerHealthStatus status = new PlayerHealthStatus();
    /**
     * Hands out the one status field each time, so every holder of the optional sees the same
     * object.
     */
    private final LazyOptional<PlayerHealthStatus> optional = LazyOptional.of(() -> status);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Compared by identity; any other capability, on any side, gets an empty optional.
        return cap == PLAYER_HEALTH ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        status.saveNBT(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Loads into the existing status rather than replacing it, so optionals already handed out
        // stay current.
        status.loadNBT(nbt);
    }
}
