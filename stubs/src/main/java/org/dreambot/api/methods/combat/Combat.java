// Stand-in for the game client's API: Combat, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.combat;

import stub.GameState;

/** Combat facts from GameState. */
public final class Combat {
    private Combat() {
    }

    public static boolean isInMultiCombat() {
        return GameState.multiCombat;
    }
}
