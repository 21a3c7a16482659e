// Stand-in for the game client's API: NPC, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.map.Tile;

import stub.GameState;

/** A non-player character; dead when it no longer exists or its health is 0. */
public class NPC extends Character {
    public NPC(String name, Tile tile, String... actions) {
        // Every NPC gets id 0 here, unlike the game, where each kind of NPC has its own id.
        super(name, 0, tile, actions);
    }

    private boolean isDead() {
        return !exists() || getHealthPercent() == 0;
    }

    @Override
    public boolean canAttack() {
        return super.canAttack() && !isDead();
    }

    /** Works on a living NPC only; the local player then targets it. */
    @Override
    public boolean interact(String action) {
        if (isDead() || !super.interact(action)) {
            return false;
        }
        GameState.local.setInteracting(this);
        return true;
    }
}
