// Stand-in for the game client's API: NPCs, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.interactive;

import java.util.List;

import org.dreambot.api.wrappers.interactive.NPC;

import stub.GameState;

/** Finds existing NPCs in GameState.npcs. */
public final class NPCs {
    private NPCs() {
    }

    /** The nearest existing NPC named one of the names, null when none. */
    public static NPC closest(String... names) {
        return GameState.nearest(all(names));
    }

    /** Existing NPCs named one of the names (every existing NPC when no name is given), as a new list. */
    public static List<NPC> all(String... names) {
        return GameState.named(GameState.npcs, names);
    }
}
