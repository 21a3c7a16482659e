// Stand-in for the game client's API: ClientSettings, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api;

import stub.GameState;

/** Display settings; changing one leaves the settings interface open (GameState.settingsOpen). */
public final class ClientSettings {
    private ClientSettings() {
    }

    /** Shows roofs when on is true, hides them when false. */
    public static boolean toggleRoofs(boolean on) {
        GameState.roofsShown = on;
        GameState.settingsOpen = true;
        return true;
    }

    public static boolean closeSettingsInterface() {
        boolean wasOpen = GameState.settingsOpen;
        GameState.settingsOpen = false;
        return wasOpen;
    }
}
