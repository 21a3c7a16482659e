// Stand-in for the game client's API: Skills, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.skills;

import stub.GameState;

/** Levels from GameState.realLevels and GameState.boostedLevels; an absent skill is level 1. */
public final class Skills {
    private Skills() {
    }

    public static int getRealLevel(Skill s) {
        return GameState.realLevels.getOrDefault(s, 1);
    }

    /** The real level when no boosted level is set. */
    public static int getBoostedLevel(Skill s) {
        return GameState.boostedLevels.getOrDefault(s, getRealLevel(s));
    }

    /** Sum of the real levels of all skills. */
    public static int getTotalLevel() {
        int total = 0;
        // Only the eight skills of this enum are summed, so the result is lower than the client's
        // total over every skill.
        for (Skill s : Skill.values()) {
            total += getRealLevel(s);
        }
        return total;
    }
}
