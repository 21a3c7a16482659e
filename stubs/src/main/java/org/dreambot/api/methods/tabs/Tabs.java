// Stand-in for the game client's API: Tabs, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.tabs;

import stub.GameState;

/** The open tab in GameState.openTab. */
public final class Tabs {
    private Tabs() {
    }

    public static boolean isOpen(Tab t) {
        return GameState.openTab == t;
    }

    public static boolean openWithMouse(Tab t) {
        GameState.openTab = t;
        return true;
    }

    /** Logs out; false when not logged in. */
    public static boolean logout() {
        boolean was = GameState.loggedIn;
        GameState.loggedIn = false;
        return was;
    }
}
