// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.state;

import org.joml.Quaternionf;

/** Which way the camera looks for the frame being drawn. */
public class CameraRenderState {
    public final Quaternionf orientation = new Quaternionf();
}
