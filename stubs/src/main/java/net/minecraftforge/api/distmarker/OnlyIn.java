// Stand-in for Forge: marks members of one physical side (no stripping).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn { Dist value(); }
