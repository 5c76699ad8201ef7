// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transformation matrices; every push copies the top, every pop drops it. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        this.poses.addLast(new Pose(new Matrix4f()));
    }

    public void translate(float x, float y, float z) {
        this.last().pose.translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        this.last().pose.scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        this.last().pose.rotate(rotation);
    }

    public void pushPose() {
        this.poses.addLast(new Pose(new Matrix4f(this.last().pose)));
    }

    public void popPose() {
        if (this.poses.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        this.poses.removeLast();
    }

    public Pose last() {
        return this.poses.getLast();
    }

    /**
     * Unlike Minecraft's Pose, this one keeps no normal matrix, only the pose matrix.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f pose() {
            return this.pose;
        }
    }
}
