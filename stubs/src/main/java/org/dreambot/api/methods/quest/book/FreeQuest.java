// Stand-in for the game client's API: FreeQuest, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.quest.book;

import stub.GameState;

/** A quest; finished when it is in GameState.finishedQuests. */
public enum FreeQuest {
    /**
     * Only one quest is listed here, unlike the client's enum, which lists every free quest.
     */
    DRAGON_SLAYER;

    public boolean isFinished() {
        return GameState.finishedQuests.contains(this);
    }
}
