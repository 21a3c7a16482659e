// Stand-in for the game client's API: NPCs, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.wrappers.interactive.NPC;

import stub.GameState;

/** Finds existing NPCs in GameState.npcs. */
public final class NPCs {
    private NPCs() {
    }

    /** The nearest existing NPC named one of the names, null when none. */
    public static NPC closest(String... names) {
        NPC best = null;
        for (NPC npc : all(names)) {
            if (best == null || npc.distance() < best.distance()) {
                best = npc;
            }
        }
        return best;
    }

    /** Existing NPCs named one of the names (every existing NPC when no name is given), as a new list. */
    public static List<NPC> all(String... names) {
        List<String> wanted = Arrays.asList(names);
        List<NPC> found = new ArrayList<>();
        for (NPC npc : GameState.npcs) {
            if (npc.exists() && (wanted.isEmpty() || wanted.contains(npc.getName()))) {
                found.add(npc);
            }
        }
        return found;
    }
}
