// Stand-in for the game client's API: Worlds, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.world;

import stub.GameState;

/** The worlds in GameState.worlds and GameState.currentWorld. */
public final class Worlds {
    private Worlds() {
    }

    /** null when the world is not listed. */
    public static World getWorld(int number) {
        return GameState.worlds.get(number);
    }

    public static int getCurrentWorld() {
        return GameState.currentWorld;
    }
}
