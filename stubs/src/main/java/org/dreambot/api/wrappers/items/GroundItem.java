// Stand-in for the game client's API: GroundItem, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.items;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.Entity;

import stub.GameState;

/** An item lying on a tile; "Take" moves it into the inventory. Equal by identity. */
public class GroundItem extends Entity {
    private int amount;
    private boolean stackable;
    private boolean onScreen = true;

    /** Has the action "Take"; stackable when amount is above 1. */
    public GroundItem(String name, int id, Tile tile, int amount) {
        super(name, id, tile, "Take");
        this.amount = amount;
        // Stackability is guessed from the amount here, unlike the game, where it belongs to the
        // item itself, so a stackable item can lie on the ground as a single unit.
        this.stackable = amount > 1;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setStackable(boolean stackable) {
        this.stackable = stackable;
    }

    public boolean isOnScreen() {
        return onScreen;
    }

    public void setOnScreen(boolean onScreen) {
        this.onScreen = onScreen;
    }

    /** "Take" also moves the item into the inventory when there is room; the picked-up item has the action "Drop". */
    @Override
    public boolean interact(String action) {
        if (!super.interact(action)) {
            return false;
        }
        if ("Take".equals(action)
                && GameState.addToInventory(new Item(getName(), getID(), amount, stackable, "Drop"))) {
            GameState.groundItems.remove(this);
            setExists(false);
        }
        return true;
    }
}
