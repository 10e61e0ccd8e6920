// Stand-in for the host (Minecraft 1.20.1): a sprite of a texture atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
