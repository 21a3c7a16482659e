// Stand-in for the game client's API: Character, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.map.Tile;

/** A moving, fighting entity: a player or an NPC. */
public abstract class Character extends Entity {
    /**
     * Each value here stays as set through this stub's setters, whereas the client's Character
     * reads health, animation, movement and target from the live game instead.
     */
    private int healthPercent = 100;
    private int animation = -1;
    private boolean moving;
    private boolean inCombat;
    private int level = 1;
    private boolean canAttack = true;
    private Character interacting;

    protected Character(String name, int id, Tile tile, String... actions) {
        super(name, id, tile, actions);
    }

    public int getHealthPercent() {
        return healthPercent;
    }

    public void setHealthPercent(int healthPercent) {
        this.healthPercent = healthPercent;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public boolean isAnimating() {
        return animation != -1;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public boolean isInCombat() {
        return inCombat;
    }

    public void setInCombat(boolean inCombat) {
        this.inCombat = inCombat;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean canAttack() {
        return canAttack;
    }

    public void setCanAttack(boolean canAttack) {
        this.canAttack = canAttack;
    }

    /** True when this character's target is c. */
    public boolean isInteracting(Character c) {
        return c != null && interacting == c;
    }

    public void setInteracting(Character interacting) {
        this.interacting = interacting;
    }
}
