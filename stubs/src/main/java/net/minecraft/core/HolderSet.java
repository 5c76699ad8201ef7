// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();

    @Override
    default java.util.Iterator<Holder<T>> iterator() {
        return stream().iterator();
    }

    /** The members of a tag, as they stand when asked. */
    final class Named<T> implements HolderSet<T> {
        private final MappedRegistry<T> owner;
        private final TagKey<T> key;

        Named(MappedRegistry<T> owner, TagKey<T> key) {
            this.owner = owner;
            this.key = key;
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public Stream<Holder<T>> stream() {
            return owner.getTagOrEmpty(key).stream().map(h -> h);
        }
    }
}
