// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The stand-in runs client and server in one process, so it keeps every member. */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
	Dist value();
}
