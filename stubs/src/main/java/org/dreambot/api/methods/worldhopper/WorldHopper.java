// Stand-in for the game client's API: WorldHopper, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.worldhopper;

import stub.GameState;

/** Hops to a world listed in GameState.worlds. */
public final class WorldHopper {
    private WorldHopper() {
    }

    /** false when the world is not listed or the player is not logged in. */
    public static boolean hopWorld(int world) {
        if (!GameState.loggedIn || !GameState.worlds.containsKey(world)) {
            return false;
        }
        // The world changes at once here, unlike the client, which goes through the world switcher
        // and waits for the game to load the new world.
        GameState.currentWorld = world;
        return true;
    }
}
