// Stand-in for the game client's API: Condition, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.utilities.impl;

/** A check that a wait polls. */
@FunctionalInterface
public interface Condition {
    boolean verify();
}
