// Stand-in for the game client's API: DepositBox, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.depositbox;

import stub.GameState;

/** Deposits into GameState.bank while GameState.depositBoxOpen. */
public final class DepositBox {
    private DepositBox() {
    }

    public static boolean isOpen() {
        return GameState.depositBoxOpen;
    }

    public static boolean depositAllItems() {
        return isOpen() && GameState.depositInventory();
    }

    public static boolean depositAllEquipment() {
        return isOpen() && GameState.depositEquipment();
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

    public static boolean close() {
        boolean wasOpen = isOpen();
        GameState.depositBoxOpen = false;
        return wasOpen;
    }
}
