/*
 * A client-only event bus subscriber that declares no handlers, so it receives no events.
 */
package net.selterel.essentialapocalypse.client.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FogRenderEvent
{
}
