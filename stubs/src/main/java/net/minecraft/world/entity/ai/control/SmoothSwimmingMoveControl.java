// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** In water swims straight at the wanted position, up and down too; on land walks more slowly. */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX;
    private final int maxTurnY;
    private final float inWaterSpeedModifier;
    private final float outsideWaterSpeedModifier;
    private final boolean applyGravity;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }

    @Override
    public void tick() {
        if (applyGravity && mob.isInWater()) {
            mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, 0.005, 0.0));
        }
        // The game also moves only while navigation is not done; this stub checks just the wanted
        // position, which it clears each tick.
        if (!hasWanted) {
            mob.setSpeed(0.0F);
            mob.setXxa(0.0F);
            mob.yya = 0.0F;
            mob.setZza(0.0F);
            return;
        }
        hasWanted = false;
        double dx = wantedX - mob.getX();
        double dy = wantedY - mob.getY();
        double dz = wantedZ - mob.getZ();
        double distSqr = dx * dx + dy * dy + dz * dz;
        if (distSqr < 2.5000003E-7) {
            mob.setZza(0.0F);
            return;
        }
        float yaw = (float) (Mth.atan2(dz, dx) * 180.0F / (float) Math.PI) - 90.0F;
        // The game also sets body and head yaw to this rotation; this stub turns only the yaw.
        mob.setYRot(rotlerp(mob.getYRot(), yaw, maxTurnY));
        float speed = (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        if (mob.isInWater()) {
            mob.setSpeed(speed * inWaterSpeedModifier);
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5 || Math.abs(horizontal) > 1.0E-5) {
                float pitch = -((float) (Mth.atan2(dy, horizontal) * 180.0F / (float) Math.PI));
                mob.setXRot(rotlerp(mob.getXRot(), Mth.clamp(pitch, -maxTurnX, maxTurnX), 5.0F));
            }
            float cos = Mth.cos(mob.getXRot() * (float) (Math.PI / 180.0));
            float sin = Mth.sin(mob.getXRot() * (float) (Math.PI / 180.0));
            mob.zza = cos * mob.getSpeed();
            mob.yya = -sin * mob.getSpeed();
        } else {
            mob.setSpeed(speed * outsideWaterSpeedModifier);
        }
    }
}
