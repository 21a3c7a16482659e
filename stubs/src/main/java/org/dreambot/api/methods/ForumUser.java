// Stand-in for the game client's API: ForumUser, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods;

import stub.GameState;

/** The account the client runs under; its id is GameState.memberId. */
public class ForumUser {
    public int getMemberID() {
        return GameState.memberId;
    }
}
