// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Object> args;

    MutableComponent(String text, String key, List<Object> args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public List<Object> getArgs() {
        return args;
    }

    /** Nothing is drawn, so the formatting is not kept. */
    public MutableComponent withStyle(ChatFormatting... formats) {
        return this;
    }

    /** The literal text, or the translation key with its arguments (no language files are loaded). */
    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (text != null) {
            out.append(text);
        } else {
            out.append(key);
            if (!args.isEmpty()) {
                out.append(args.stream().map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
            }
        }
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent other && Objects.equals(text, other.text) && Objects.equals(key, other.key)
                && args.equals(other.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
