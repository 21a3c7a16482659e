// Stand-in for the game client's API: Item, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.items;

import java.util.Arrays;

import stub.GameState;

/** An item in the inventory, the equipment, the bank or a trade offer. */
public class Item {
    private final String name;
    private final int id;
    private int amount;
    private final boolean stackable;
    private final String[] actions;

    public Item(String name, int id, int amount, boolean stackable, String... actions) {
        this.name = name;
        this.id = id;
        this.amount = amount;
        this.stackable = stackable;
        this.actions = actions == null ? new String[0] : actions.clone();
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isStackable() {
        return stackable;
    }

    public String[] getActions() {
        return actions.clone();
    }

    /** True when the item has the action; "Drop" also removes it from the inventory. */
    public boolean interact(String action) {
        if (!Arrays.asList(actions).contains(action)) {
            return false;
        }
        // Only "Drop" changes any state, and it does so at once; in the game an interaction only
        // sends the click, and the inventory changes later.
        if ("Drop".equals(action)) {
            GameState.removeFromInventory(this);
        }
        return true;
    }

    @Override
    public String toString() {
        return name + " x " + amount;
    }
}
