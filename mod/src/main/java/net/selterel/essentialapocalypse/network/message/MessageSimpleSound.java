/*
 * Carries a sound id, volume and pitch to the client, which passes the message to
 * ClientPacketHandler.handleSimpleSound. The blank constructor exists for the channel's decoder,
 * which fills the fields through decode.
 */
package net.selterel.essentialapocalypse.network.message;

import java.util.function.Supplier;

import net.selterel.essentialapocalypse.client.ClientPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class MessageSimpleSound implements IMessage {
    private ResourceLocation id;
    private float volume;
    private float pitch;

    public MessageSimpleSound() {}

    public MessageSimpleSound(ResourceLocation soundID, float volume, float pitch){
        this.id = soundID;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // The wire format is the id as a string, then volume, then pitch as floats. decode reads
        // in exactly this order, so changing one side breaks the other.
        buffer.m_130070_(id.toString());
        buffer.writeFloat(volume);
        buffer.writeFloat(pitch);
    }

    @Override
    public void decode(FriendlyByteBuf buffer) {
        id = ResourceLocation.m_135820_((buffer.m_130277_()));
        volume = buffer.readFloat();
        pitch = buffer.readFloat();
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> context) {
        // The work is queued for the main thread instead of running on the network thread. The
        // packet is marked handled at once, before the queued work runs.
        context.get().enqueueWork(() -> ClientPacketHandler.handleSimpleSound(this));
        context.get().setPacketHandled(true);
    }

    public ResourceLocation getId() {
        return id;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }
}
