// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A registry held in plain maps. Tags are read on first use from data/&lt;ns&gt;/tags/&lt;registry&gt;/&lt;path&gt;.json
 * on the classpath, the way a data pack supplies them.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<Identifier, Holder.Reference<T>> byLocation = new HashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<TagKey<T>, List<Holder.Reference<T>>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * This stub has no frozen check, so entries can be added at any time; the game's registry
     * throws once it is frozen.
     */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byKey.containsKey(entryKey)) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        }
        Holder.Reference<T> reference = new Holder.Reference<>(this, entryKey, value);
        byKey.put(entryKey, reference);
        byLocation.put(entryKey.identifier(), reference);
        byValue.put(value, reference);
        byId.add(reference);
        return reference;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> reference = byValue.get(value);
        return reference == null ? null : reference.key().identifier();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public T getValue(Identifier id) {
        Holder.Reference<T> reference = byLocation.get(id);
        return reference == null ? null : reference.value();
    }

    @Override
    public T getValue(ResourceKey<T> entryKey) {
        Holder.Reference<T> reference = byKey.get(entryKey);
        return reference == null ? null : reference.value();
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byLocation.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byKey.get(entryKey));
    }

    /**
     * Always present here, even for a tag that no file defines, unlike the game, which gives empty
     * for a tag that is not bound.
     */
    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.of(getOrThrow(tag));
    }

    @Override
    public int getId(T value) {
        Holder.Reference<T> reference = byValue.get(value);
        return reference == null ? -1 : byId.indexOf(reference);
    }

    @Override
    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id).value() : null;
    }

    @Override
    public Set<Identifier> keySet() {
        return byLocation.keySet();
    }

    @Override
    public int size() {
        return byKey.size();
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return byId.stream();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.stream().map(Holder.Reference::value).iterator();
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> reference = byValue.get(value);
        return reference != null ? reference : Holder.direct(value);
    }

    /**
     * Never throws here, unlike the game's getOrThrow, which throws for a tag it does not know.
     */
    @Override
    public HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        return new HolderSet.Named<>(this, tag);
    }

    @Override
    public Codec<T> byNameCodec() {
        // An unknown id throws IllegalArgumentException in this stub, where the game's codec gives
        // a DataResult error.
        return Identifier.CODEC.xmap(id -> {
            T value = getValue(id);
            if (value == null) {
                throw new IllegalArgumentException("Unknown registry key in " + key + ": " + id);
            }
            return value;
        }, this::getKey);
    }

    @Override
    public Codec<Holder<T>> holderByNameCodec() {
        return Identifier.CODEC.xmap(id -> get(id).<Holder<T>>map(h -> h)
                .orElseThrow(() -> new IllegalArgumentException("Unknown registry key in " + key + ": " + id)),
                holder -> holder.unwrapKey().orElseThrow().identifier());
    }

    /** The members of a tag, reading its file from the classpath the first time it is asked for. */
    public List<Holder.Reference<T>> getTagOrEmpty(TagKey<T> tag) {
        List<Holder.Reference<T>> members = tags.get(tag);
        return members != null ? members : loadTag(tag);
    }

    private List<Holder.Reference<T>> loadTag(TagKey<T> tag) {
        Identifier registryId = key.identifier();
        String dir = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
        String path = "data/" + tag.location().getNamespace() + "/tags/" + dir + "/" + tag.location().getPath() + ".json";
        List<Holder.Reference<T>> members = new ArrayList<>();
        tags.put(tag, members);
        try (InputStream in = MappedRegistry.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return members;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Each entry must be a plain string: the object form with a required field fails on
            // getAsString, and the replace field is never read.
            for (JsonElement entry : json.getAsJsonArray("values")) {
                String id = entry.getAsString();
                if (id.startsWith("#")) {
                    getTagOrEmpty(TagKey.create(key, Identifier.parse(id.substring(1)))).forEach(h -> {
                        if (!members.contains(h)) {
                            members.add(h);
                        }
                    });
                } else {
                    // An id with no registered entry is skipped silently, while the game fails the
                    // tag for a missing required entry.
                    Holder.Reference<T> reference = byLocation.get(Identifier.parse(id));
                    if (reference != null && !members.contains(reference)) {
                        members.add(reference);
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + path, e);
        }
        return members;
    }

    @Override
    public String toString() {
        return "Registry[" + key.identifier() + "] " + byKey.keySet().stream().map(k -> k.identifier().toString()).collect(Collectors.joining(", "));
    }
}
