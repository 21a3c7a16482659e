// Stand-in for the game client's API: ScriptManager, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.script;

import stub.GameState;

/** The running script and its state (GameState.currentScript, scriptRunning, scriptPaused, params). */
public final class ScriptManager {
    private static final ScriptManager INSTANCE = new ScriptManager();

    private ScriptManager() {
    }

    public static ScriptManager getScriptManager() {
        return INSTANCE;
    }

    /** A parameter given to the launcher; 0 when absent. */
    public static int getIntParam(String key) {
        return GameState.params.getOrDefault(key, 0);
    }

    /** Makes the script the current one, running and not paused. */
    public void start(AbstractScript script) {
        GameState.currentScript = script;
        GameState.scriptRunning = true;
        GameState.scriptPaused = false;
    }

    public boolean isRunning() {
        return GameState.scriptRunning;
    }

    public boolean isPaused() {
        return GameState.scriptPaused;
    }

    public void setPaused(boolean paused) {
        GameState.scriptPaused = paused;
    }

    public void stop() {
        GameState.scriptRunning = false;
        GameState.scriptPaused = false;
    }

    public AbstractScript getCurrentScript() {
        return GameState.currentScript;
    }
}
