// Stand-in for Mojang's authentication library, not the real class: plain state and only the members this mod calls.
package com.mojang.authlib;

import java.util.UUID;

/** A player's account: its UUID and name. */
public record GameProfile(UUID id, String name) {
}
