// Stand-in for the game client's API: BankMode, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.container.impl.bank;

/** How the bank hands out items: as items, or as notes (one stack). */
public enum BankMode {
    ITEM,
    NOTE
}
