// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.util.StringRepresentable;

public interface WeatheringCopper {
    enum WeatherState implements StringRepresentable {
        UNAFFECTED("unaffected"),
        EXPOSED("exposed"),
        WEATHERED("weathered"),
        OXIDIZED("oxidized");

        private final String name;

        WeatherState(String name) {
            this.name = name;
        }

        /** The stage before this one; the first stage stays as it is. */
        public WeatherState previous() {
            return values()[Math.max(0, ordinal() - 1)];
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
