// Stand-in for the game client's API: Walking, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.walking.impl;

import org.dreambot.api.methods.map.Map;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.api.wrappers.interactive.Player;

import stub.GameState;

/** Moves the local player at most 15 tiles on each axis per call; GameState.destination is the tile still ahead. */
public final class Walking {
    private static final int STEP = 15;

    private Walking() {
    }

    public static Tile getDestination() {
        return GameState.destination;
    }

    /** Steps toward t; on arrival the player stands exactly on t and the destination is cleared. */
    public static boolean walk(Tile t) {
        if (t == null) {
            return false;
        }
        Player local = GameState.local;
        Tile here = local.getTile();
        // The player is placed on the new tile within this call, unlike the client, which clicks
        // toward the tile while the player walks there over later game ticks.
        int x = here.getX() + Math.max(-STEP, Math.min(STEP, t.getX() - here.getX()));
        int y = here.getY() + Math.max(-STEP, Math.min(STEP, t.getY() - here.getY()));
        if (x == t.getX() && y == t.getY()) {
            local.setTile(t);
            GameState.destination = null;
        } else {
            local.setTile(new Tile(x, y, here.getZ()));
            GameState.destination = t;
        }
        return true;
    }

    public static boolean walk(Entity e) {
        return walk(e.getTile());
    }

    public static boolean walkExact(Tile t) {
        return walk(t);
    }

    /** Walks only to a tile on screen. */
    public static boolean walkOnScreen(Tile t) {
        return Map.isTileOnScreen(t) && walk(t);
    }

    public static boolean isRunEnabled() {
        return GameState.runEnabled;
    }

    public static int getRunEnergy() {
        return GameState.runEnergy;
    }

    /** Switches running on or off. */
    public static boolean toggleRun() {
        GameState.runEnabled = !GameState.runEnabled;
        return true;
    }
}
