// Stand-in for the game client's API: Client, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api;

import org.dreambot.api.methods.ForumUser;
import org.dreambot.api.script.ScriptManager;

import stub.GameState;

/** Login and viewport facts from GameState. */
public final class Client {
    private static final Client INSTANCE = new Client();
    private static final ForumUser FORUM_USER = new ForumUser();

    private Client() {
    }

    public static Client getInstance() {
        return INSTANCE;
    }

    public ScriptManager getScriptManager() {
        return ScriptManager.getScriptManager();
    }

    public static ForumUser getForumUser() {
        return FORUM_USER;
    }

    public static boolean isLoggedIn() {
        return GameState.loggedIn;
    }

    public static int getLoginIndex() {
        return GameState.loginIndex;
    }

    public static int getViewportWidth() {
        return GameState.viewportWidth;
    }

    public static int getViewportHeight() {
        return GameState.viewportHeight;
    }
}
