// Stand-in for the game client's API: Map, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.map;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.wrappers.interactive.Entity;

/** Reach and visibility from the local player's tile. */
public final class Map {
    private Map() {
    }

    /** Reachable when on the local player's plane. */
    public static boolean canReach(Tile t) {
        return Players.getLocal().canReach(t);
    }

    public static boolean canReach(Entity e) {
        return canReach(e.getTile());
    }

    /** On screen when on the local player's plane and at most 15 tiles away on each axis. */
    public static boolean isTileOnScreen(Tile t) {
        Tile here = Players.getLocal().getTile();
        // A fixed 15-tile box is used here, unlike the client, which checks whether the tile
        // projects onto the game view.
        return t.getZ() == here.getZ()
                && Math.abs(t.getX() - here.getX()) <= 15
                && Math.abs(t.getY() - here.getY()) <= 15;
    }
}
