// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.bus.api;

public interface ICancellableEvent {
    default void setCanceled(boolean canceled) {
        CancelState.set(this, canceled);
    }

    default boolean isCanceled() {
        return CancelState.get(this);
    }

    final class CancelState {
        private static final java.util.Map<Object, Boolean> STATE = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

        private CancelState() {
        }

        static void set(Object event, boolean canceled) {
            STATE.put(event, canceled);
        }

        static boolean get(Object event) {
            return STATE.getOrDefault(event, false);
        }
    }
}
