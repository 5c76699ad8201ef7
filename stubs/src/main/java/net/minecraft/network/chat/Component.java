// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.network.chat;

import java.util.List;

/** Chat text: a literal string or a translation key with arguments. */
public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, List.of());
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, List.of());
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, List.of(args));
    }
}
