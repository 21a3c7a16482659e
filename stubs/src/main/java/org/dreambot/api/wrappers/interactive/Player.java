// Stand-in for the game client's API: Player, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.map.Tile;

/** The local player or another player around. */
public class Player extends Character {
    public Player(String name, Tile tile, String... actions) {
        super(name, 0, tile, actions);
    }

    /** Reachable when on this player's plane. */
    public boolean canReach(Tile t) {
        // Only the plane is compared here, unlike the client, which also takes walls and other
        // obstacles into account.
        return t != null && t.getZ() == getZ();
    }
}
