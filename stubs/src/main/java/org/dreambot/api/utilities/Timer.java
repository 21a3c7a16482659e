// Stand-in for the game client's API: Timer, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.utilities;

/** Measures the ms since it was made or last reset. Nothing pauses it. */
public class Timer {
    private long start = System.currentTimeMillis();

    public long elapsed() {
        return System.currentTimeMillis() - start;
    }

    public void reset() {
        start = System.currentTimeMillis();
    }

    /** Nothing pauses this timer, so there is nothing to resume. */
    public void resume() {
    }
}
