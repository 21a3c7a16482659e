// Stand-in for the game client's API: Trade, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.trade;

import java.util.List;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.wrappers.items.Item;

import stub.GameState;

/** A trade with another player: GameState.myOffer and GameState.theirOffer while GameState.tradeOpen. */
public final class Trade {
    private Trade() {
    }

    public static boolean isOpen() {
        return GameState.tradeOpen;
    }

    /** Opens a trade when a player with this name is around; the partner's offer (theirOffer) is left as set. */
    public static boolean tradeWithPlayer(String name) {
        if (isOpen() || Players.closest(name) == null) {
            return false;
        }
        // The trade window opens at once here, unlike the client, where a request is sent and the
        // window opens only when the other player answers it.
        GameState.tradeOpen = true;
        GameState.tradePartner = name;
        GameState.myOffer.clear();
        GameState.tradeAccepted = false;
        return true;
    }

    public static boolean addItem(Item item, int amount) {
        return item != null && addItem(item.getName(), amount);
    }

    /** Moves up to amount units of the named inventory items into my offer. */
    public static boolean addItem(String name, int amount) {
        if (!isOpen()) {
            return false;
        }
        List<Item> taken = GameState.takeFromInventory(name, amount);
        for (Item item : taken) {
            GameState.addMerged(GameState.myOffer, item, false);
        }
        return !taken.isEmpty();
    }

    public static boolean acceptTrade() {
        if (!isOpen()) {
            return false;
        }
        // Only a flag is set here and no items change hands, unlike the game, where the trade goes
        // through once both players accept.
        GameState.tradeAccepted = true;
        return true;
    }

    /** Returns my offer to the inventory and closes the trade. */
    public static boolean declineTrade() {
        if (!isOpen()) {
            return false;
        }
        for (Item item : GameState.myOffer) {
            GameState.addToInventory(item);
        }
        GameState.myOffer.clear();
        GameState.tradeOpen = false;
        GameState.tradePartner = null;
        GameState.tradeAccepted = false;
        return true;
    }

    /** The other player's items when other is true, else mine; null while no trade is open. */
    public static Item[] getItems(boolean other) {
        if (!isOpen()) {
            return null;
        }
        List<Item> items = other ? GameState.theirOffer : GameState.myOffer;
        return items.toArray(new Item[0]);
    }

    public static Item[] getMyItems() {
        return getItems(false);
    }

    public static Item[] getTheirItems() {
        return getItems(true);
    }
}
