// Stand-in for the game client's API: LivePrices, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.grandexchange;

import stub.GameState;

/** Item prices from GameState.prices. */
public final class LivePrices {
    private LivePrices() {
    }

    /** 0 when the price is unknown. */
    public static int get(String itemName) {
        return GameState.prices.getOrDefault(itemName, 0);
    }
}
