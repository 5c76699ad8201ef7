// Stand-in for Mojang's serialization library, not the real class: plain state and only the members this mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** A data format. Every codec here works on JSON; an ops converts between JSON and its own format. */
public interface DynamicOps<T> {
    T fromJson(JsonElement json);

    JsonElement toJson(T value);
}
