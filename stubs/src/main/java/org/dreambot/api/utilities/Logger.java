// Stand-in for the game client's API: Logger, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.utilities;

/** Prints script messages to standard output. */
public final class Logger {
    private Logger() {
    }

    public static void log(Object o) {
        // Messages go to standard output here, not to the client's log window.
        System.out.println(o);
    }
}
