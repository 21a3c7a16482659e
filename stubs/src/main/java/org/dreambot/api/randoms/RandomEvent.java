// Stand-in for the game client's API: RandomEvent, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.randoms;

/** Events the client can solve by itself for a script. */
public enum RandomEvent {
    /**
     * Only LOGIN is listed here, unlike the client's enum, which names many more solvers.
     */
    LOGIN
}
