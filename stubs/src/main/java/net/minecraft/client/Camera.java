// Stand-in for the host (Minecraft 1.20.1): the camera.
package net.minecraft.client;

public class Camera {
}
