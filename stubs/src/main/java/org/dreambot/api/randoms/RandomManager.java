// Stand-in for the game client's API: RandomManager, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.randoms;

import stub.GameState;

/** Turns event solvers off and on; the disabled ones are in GameState.disabledSolvers. */
public class RandomManager {
    public void disableSolver(RandomEvent e) {
        GameState.disabledSolvers.add(e);
    }

    public void enableSolver(RandomEvent e) {
        GameState.disabledSolvers.remove(e);
    }
}
