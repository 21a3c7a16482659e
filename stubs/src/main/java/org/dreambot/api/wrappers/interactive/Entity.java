// Stand-in for the game client's API: Entity, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.wrappers.interactive;

import java.util.Arrays;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.impl.Condition;

import stub.GameState;

/** Something in the world with a name, an id, a tile and right-click actions. */
public abstract class Entity {
    private final String name;
    private final int id;
    private Tile tile;
    private String[] actions;
    private boolean exists = true;

    protected Entity(String name, int id, Tile tile, String... actions) {
        this.name = name;
        this.id = id;
        this.tile = tile;
        this.actions = actions == null ? new String[0] : actions.clone();
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return id;
    }

    public Tile getTile() {
        return tile;
    }

    public void setTile(Tile tile) {
        this.tile = tile;
    }

    public int getX() {
        return tile.getX();
    }

    public int getY() {
        return tile.getY();
    }

    public int getZ() {
        return tile.getZ();
    }

    public boolean exists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public void setActions(String... actions) {
        this.actions = actions == null ? new String[0] : actions.clone();
    }

    /** True when any of the given actions is one of this entity's actions. */
    public boolean hasAction(String... wanted) {
        for (String action : wanted) {
            if (Arrays.asList(actions).contains(action)) {
                return true;
            }
        }
        return false;
    }

    /** Distance to the local player. */
    public double distance() {
        return distance(Players.getLocal().getTile());
    }

    public double distance(Tile t) {
        return tile.distance(t);
    }

    public double distance(Entity e) {
        return tile.distance(e.getTile());
    }

    public boolean interact() {
        if (!exists()) {
            return false;
        }
        // Only the name is recorded in GameState.lastInteraction, unlike the client, which moves
        // the mouse and clicks the entity in the game view.
        GameState.lastInteraction = name;
        return true;
    }

    public boolean interact(String action) {
        if (!exists() || !hasAction(action)) {
            return false;
        }
        GameState.lastInteraction = name + ":" + action;
        return true;
    }

    public boolean interact(String action, boolean b1, boolean b2, Condition interrupt) {
        return interact(action);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ", " + tile + ")";
    }
}
