// Stand-in for the game client's API: Tab, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.tabs;

/** The side-panel tabs the script opens. */
public enum Tab {
    /**
     * Only three tabs are listed here, unlike the client's enum, which has every side-panel tab.
     */
    COMBAT,
    INVENTORY,
    EQUIPMENT
}
