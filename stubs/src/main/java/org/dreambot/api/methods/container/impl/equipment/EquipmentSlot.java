// Stand-in for the game client's API: EquipmentSlot, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.container.impl.equipment;

/** The worn-equipment slots, with their index into GameState.equipment. */
public enum EquipmentSlot {
    HAT(0),
    CAPE(1),
    AMULET(2),
    WEAPON(3),
    CHEST(4),
    SHIELD(5),
    LEGS(7),
    HANDS(9),
    FEET(10),
    ARROWS(13);

    private final int slot;

    EquipmentSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
