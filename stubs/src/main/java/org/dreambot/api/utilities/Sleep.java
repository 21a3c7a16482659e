// Stand-in for the game client's API: Sleep, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.utilities;

import org.dreambot.api.utilities.impl.Condition;

/** Waiting in the script thread. */
public final class Sleep {
    private static final long POLL_MS = 10;

    private Sleep() {
    }

    /** Sleeps ms milliseconds (nothing when ms is 0 or less); keeps the interrupt flag when interrupted. */
    public static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Checks the condition every 10 ms until it holds or the time is up; returns the last result. */
    public static boolean sleepUntil(Condition c, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        boolean result = c.verify();
        while (!result && System.currentTimeMillis() < end && !Thread.currentThread().isInterrupted()) {
            sleep(Math.min(POLL_MS, end - System.currentTimeMillis()));
            result = c.verify();
        }
        return result;
    }
}
