// Stand-in for the game client's API: Tile, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.map;

import org.dreambot.api.wrappers.interactive.Entity;

/** A map position; equal by x, y and plane. */
public class Tile {
    private final int x;
    private final int y;
    private final int z;

    public Tile(int x, int y) {
        this(x, y, 0);
    }

    public Tile(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /** Straight-line distance on x and y. */
    public double distance(Tile t) {
        return Math.hypot(x - t.x, y - t.y);
    }

    public double distance(Entity e) {
        return distance(e.getTile());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile t = (Tile) o;
        return x == t.x && y == t.y && z == t.z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "Tile(" + x + ", " + y + ", " + z + ")";
    }
}
