// Stand-in for the game client's API: Mouse, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.input;

import java.awt.Point;

import stub.GameState;

/** The mouse position in GameState.mousePosition. */
public final class Mouse {
    private Mouse() {
    }

    public static boolean move(Point p) {
        if (p == null) {
            return false;
        }
        // This stub only stores a copy of the point, while the real DreamBot Mouse moves the game
        // cursor there.
        GameState.mousePosition = new Point(p);
        return true;
    }
}
