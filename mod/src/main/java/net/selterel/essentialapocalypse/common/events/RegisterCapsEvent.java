package net.selterel.essentialapocalypse.common.events;

import net.selterel.essentialapocalypse.common.capability.PlayerHealthStatus;
import net.selterel.essentialapocalypse.common.capability.PlayerStatusProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RegisterCapsEvent {

    public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event){
        if (event.getObject() instanceof Player) {
            // This guard avoids attaching a second provider under the same "esap:properties" key.
            if (!event.getObject().getCapability(PlayerStatusProvider.PLAYER_HEALTH).isPresent()) {
                event.addCapability(new ResourceLocation("esap", "properties"), new PlayerStatusProvider());
            }
        }
    }

    public static void playerClone(PlayerEvent.Clone event) {
        // State is copied only for clones caused by death. The dead player's capabilities were
        // invalidated, so they are revived for the copy and invalidated again after it. Both the
        // old and the new store must be present, or nothing is copied.
        if (event.isWasDeath()) {
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(PlayerStatusProvider.PLAYER_HEALTH).ifPresent(oldStore ->
                    event.getEntity().getCapability(PlayerStatusProvider.PLAYER_HEALTH).ifPresent(newStore ->
                            newStore.copyFrom(oldStore)));
            event.getOriginal().invalidateCaps();
        }
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerHealthStatus.class);
    }

}
