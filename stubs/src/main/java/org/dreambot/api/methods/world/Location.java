// Stand-in for the game client's API: Location, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.world;

/** Where a world is hosted. */
public enum Location {
    /**
     * Only one location is listed here, unlike the client's enum, which has more.
     */
    AUSTRALIA
}
