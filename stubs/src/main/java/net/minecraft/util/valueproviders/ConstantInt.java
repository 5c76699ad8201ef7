// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.util.valueproviders;

/** A fixed value; nothing samples it in the stand-in, so the value is not kept. */
public class ConstantInt extends IntProvider {
    private ConstantInt() {
    }

    public static ConstantInt of(int value) {
        return new ConstantInt();
    }
}
