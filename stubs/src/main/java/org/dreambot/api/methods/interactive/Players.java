// Stand-in for the game client's API: Players, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.wrappers.interactive.Player;

import stub.GameState;

/** The local player (GameState.local) and the others around (GameState.players). */
public final class Players {
    private Players() {
    }

    public static Player getLocal() {
        return GameState.local;
    }

    /** The local player and the others, as a new list. */
    public static List<Player> all() {
        List<Player> found = new ArrayList<>();
        found.add(GameState.local);
        found.addAll(GameState.players);
        return found;
    }

    /** The nearest other existing player named one of the names, null when none. */
    public static Player closest(String... names) {
        return GameState.nearest(GameState.named(GameState.players, names));
    }
}
