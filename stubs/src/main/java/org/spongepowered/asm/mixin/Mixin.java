// Stand-in for Mixin: marks a mixin class and its targets (no weaving).
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Mixin {
	Class<?>[] value() default {};
}
