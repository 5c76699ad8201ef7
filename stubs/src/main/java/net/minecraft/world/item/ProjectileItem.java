// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

/** An item a dispenser fires as a projectile. */
public interface ProjectileItem {
    Projectile asProjectile(Level level, Position position, ItemStack stack, Direction direction);

    default DispenseConfig createDispenseConfig() {
        return DispenseConfig.DEFAULT;
    }

    default void shoot(Projectile projectile, double x, double y, double z, float power, float uncertainty) {
        projectile.shoot(x, y, z, power, uncertainty);
    }

    /** Where the projectile starts and how hard and how straight it is fired. */
    record DispenseConfig(PositionFunction positionFunction, float uncertainty, float power) {
        public static final DispenseConfig DEFAULT = builder().build();

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private PositionFunction positionFunction = (source, direction) -> DispenserBlock.getDispensePosition(source, 0.7, new Vec3(0.0, 0.1, 0.0));
            private float uncertainty = 6.0F;
            private float power = 1.1F;

            public Builder positionFunction(PositionFunction positionFunction) {
                this.positionFunction = positionFunction;
                return this;
            }

            public Builder uncertainty(float uncertainty) {
                this.uncertainty = uncertainty;
                return this;
            }

            public Builder power(float power) {
                this.power = power;
                return this;
            }

            /**
             * Minecraft's DispenseConfig also holds an optional override of the dispense event;
             * this stub's builder and record have no such field.
             */
            public DispenseConfig build() {
                return new DispenseConfig(positionFunction, uncertainty, power);
            }
        }
    }

    interface PositionFunction {
        Position getDispensePosition(BlockSource source, Direction direction);
    }
}
