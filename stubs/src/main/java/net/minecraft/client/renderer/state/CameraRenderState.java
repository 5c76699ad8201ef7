// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.state;

import org.joml.Quaternionf;

import net.minecraft.world.phys.Vec3;

/** Where the camera is and which way it looks for the frame being drawn. */
public class CameraRenderState {
    public Vec3 pos = Vec3.ZERO;
    public final Quaternionf orientation = new Quaternionf();
}
