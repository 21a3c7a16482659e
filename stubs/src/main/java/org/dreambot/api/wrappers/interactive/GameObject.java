// Stand-in for the game client's API: GameObject, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.map.Tile;

/** A fixed object in the world: a tree, a rock, a bank booth, a door. */
public class GameObject extends Entity {
    public GameObject(String name, int id, Tile tile, String... actions) {
        super(name, id, tile, actions);
    }

    public boolean interactForceLeft(String action) {
        // This behaves like interact here, unlike the client, which forces a left click instead of
        // choosing the action from the menu.
        return interact(action);
    }
}
