// Stand-in for the game client's API: Skill, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.skills;

/** The skills the script reads. */
public enum Skill {
    /**
     * Only eight skills are listed here, unlike the client's enum, which has every skill in the
     * game.
     */
    ATTACK,
    STRENGTH,
    DEFENCE,
    HITPOINTS,
    RANGED,
    MAGIC,
    MINING,
    WOODCUTTING
}
