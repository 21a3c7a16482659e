// Stand-in for the game client's API: Inventory, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.container.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.wrappers.items.Item;

import stub.GameState;

/** The 28 inventory slots in GameState.inventory. */
public final class Inventory {
    private Inventory() {
    }

    public static boolean contains(String... names) {
        return get(names) != null;
    }

    public static boolean contains(int id) {
        return get(id) != null;
    }

    /** Sum of the amounts of the items with this name. */
    public static int count(String name) {
        int total = 0;
        for (Item item : all()) {
            if (item.getName().equals(name)) {
                total += item.getAmount();
            }
        }
        return total;
    }

    /** The filled slots, as a new list. */
    public static List<Item> all() {
        List<Item> items = new ArrayList<>();
        for (Item item : GameState.inventory) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** The first item named one of the names, null when none. */
    public static Item get(String... names) {
        List<String> wanted = Arrays.asList(names);
        for (Item item : all()) {
            if (wanted.contains(item.getName())) {
                return item;
            }
        }
        return null;
    }

    public static Item get(int id) {
        for (Item item : all()) {
            if (item.getID() == id) {
                return item;
            }
        }
        return null;
    }

    public static Item getItemInSlot(int slot) {
        if (slot < 0 || slot >= GameState.inventory.length) {
            return null;
        }
        return GameState.inventory[slot];
    }

    /** -1 when the inventory is empty. */
    public static int getFirstFullSlot() {
        for (int i = 0; i < GameState.inventory.length; i++) {
            if (GameState.inventory[i] != null) {
                return i;
            }
        }
        return -1;
    }

    public static int getEmptySlots() {
        return GameState.inventory.length - size();
    }

    public static int emptySlotCount() {
        return getEmptySlots();
    }

    /** Number of filled slots. */
    public static int size() {
        return all().size();
    }

    public static boolean isFull() {
        return getEmptySlots() == 0;
    }

    public static boolean isEmpty() {
        return size() == 0;
    }

    /** True when every filled slot holds an item named one of the names (also when the inventory is empty). */
    public static boolean onlyContains(String... names) {
        List<String> allowed = Arrays.asList(names);
        for (Item item : all()) {
            if (!allowed.contains(item.getName())) {
                return false;
            }
        }
        return true;
    }

    public static boolean interact(String itemName, String action) {
        Item item = get(itemName);
        return item != null && item.interact(action);
    }

    public static boolean isItemSelected() {
        return GameState.selectedItem != null;
    }

    public static boolean deselect() {
        boolean wasSelected = isItemSelected();
        GameState.selectedItem = null;
        return wasSelected;
    }
}
