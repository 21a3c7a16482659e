// Stand-in for the game client's API: Equipment, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.container.impl.equipment;

import org.dreambot.api.wrappers.items.Item;

import stub.GameState;

/** The worn items in GameState.equipment, indexed by EquipmentSlot.getSlot(). */
public final class Equipment {
    private Equipment() {
    }

    public static boolean isEmpty() {
        for (Item item : GameState.equipment) {
            if (item != null) {
                return false;
            }
        }
        return true;
    }

    public static int count(String name) {
        int total = 0;
        for (Item item : GameState.equipment) {
            if (item != null && item.getName().equals(name)) {
                total += item.getAmount();
            }
        }
        return total;
    }

    public static boolean contains(String name) {
        return count(name) > 0;
    }

    public static boolean isSlotFull(int slot) {
        return getItemInSlot(slot) != null;
    }

    public static boolean isSlotEmpty(int slot) {
        return !isSlotFull(slot);
    }

    /** null when the slot is empty. */
    public static Item getItemInSlot(int slot) {
        if (slot < 0 || slot >= GameState.equipment.length) {
            return null;
        }
        return GameState.equipment[slot];
    }

    public static Item getItemInSlot(EquipmentSlot slot) {
        return getItemInSlot(slot.getSlot());
    }

    /** Moves the worn item into the inventory when there is room. */
    public static boolean unequip(EquipmentSlot slot) {
        Item item = getItemInSlot(slot);
        if (item == null || !GameState.addToInventory(item)) {
            return false;
        }
        GameState.equipment[slot.getSlot()] = null;
        return true;
    }
}
