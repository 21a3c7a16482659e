// Stand-in for the game client's API: PlayerSettings, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.settings;

import stub.GameState;

/** Config values from GameState.configs. */
public final class PlayerSettings {
    private PlayerSettings() {
    }

    /** 0 when the config is unknown. */
    public static int getConfig(int id) {
        return GameState.configs.getOrDefault(id, 0);
    }
}
