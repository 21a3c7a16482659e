// Stand-in for the game client's API: AbstractScript, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.script;

import org.dreambot.api.randoms.RandomManager;

/** A script: onStart once, then onLoop until stopped, sleeping for what onLoop returns. */
public abstract class AbstractScript {
    private final RandomManager randomManager = new RandomManager();

    public void onStart() {
    }

    public abstract int onLoop();

    public RandomManager getRandomManager() {
        return randomManager;
    }
}
