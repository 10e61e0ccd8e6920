// Stand-in for the host (Minecraft 1.20.1): the vertex formats.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85812_ = new VertexFormat();
}
