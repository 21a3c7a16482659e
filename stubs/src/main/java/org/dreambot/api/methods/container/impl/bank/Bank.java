// Stand-in for the game client's API: Bank, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.container.impl.bank;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.wrappers.items.Item;

import stub.GameState;

/** The bank list in GameState.bank; items move only while GameState.bankOpen. */
public final class Bank {
    private Bank() {
    }

    public static boolean isOpen() {
        return GameState.bankOpen;
    }

    public static boolean contains(String name) {
        return count(name) > 0;
    }

    public static int count(String name) {
        int total = 0;
        for (Item item : GameState.bank) {
            if (item != null && item.getName().equals(name)) {
                total += item.getAmount();
            }
        }
        return total;
    }

    /** The bank entries, as a new list. */
    public static List<Item> all() {
        return new ArrayList<>(GameState.bank);
    }

    public static boolean withdraw(String name) {
        return withdraw(name, 1);
    }

    /**
     * Moves up to amount units into the inventory: one stack when the item is stackable or the mode is NOTE,
     * else one item per free slot.
     */
    public static boolean withdraw(String name, int amount) {
        if (!isOpen() || amount <= 0) {
            return false;
        }
        Item entry = null;
        for (Item item : GameState.bank) {
            if (item != null && item.getName().equals(name) && item.getAmount() > 0) {
                entry = item;
                break;
            }
        }
        if (entry == null) {
            return false;
        }
        int wanted = Math.min(amount, entry.getAmount());
        int moved = 0;
        if (entry.isStackable() || GameState.withdrawMode == BankMode.NOTE) {
            Item stack = new Item(entry.getName(), entry.getID(), wanted, true, entry.getActions());
            if (GameState.addToInventory(stack)) {
                moved = wanted;
            }
        } else {
            while (moved < wanted && GameState.addToInventory(GameState.copy(entry, 1))) {
                moved++;
            }
        }
        entry.setAmount(entry.getAmount() - moved);
        if (entry.getAmount() == 0) {
            GameState.bank.remove(entry);
        }
        return moved > 0;
    }

    public static boolean withdrawAll(String name) {
        return withdraw(name, count(name));
    }

    public static boolean deposit(String name) {
        return deposit(name, 1);
    }

    public static boolean deposit(String name, int amount) {
        return isOpen() && GameState.depositToBank(name, amount);
    }

    public static boolean depositAll(String name) {
        return deposit(name, Integer.MAX_VALUE);
    }

    public static boolean depositAllItems() {
        return isOpen() && GameState.depositInventory();
    }

    public static boolean depositAllEquipment() {
        return isOpen() && GameState.depositEquipment();
    }

    public static BankMode getWithdrawMode() {
        return GameState.withdrawMode;
    }

    public static boolean setWithdrawMode(BankMode mode) {
        GameState.withdrawMode = mode;
        return true;
    }
}
