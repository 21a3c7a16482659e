// Stand-in for the game client's API: Category, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.script;

/** The kind of script named in its manifest. */
public enum Category {
    /**
     * Only MISC is listed here, unlike the client's enum, which has more categories.
     */
    MISC
}
