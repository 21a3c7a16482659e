// Stand-in for the game client's API: Area, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.map;

import org.dreambot.api.wrappers.interactive.Entity;

/** A rectangle of tiles on one plane, corners included, given in any order. */
public class Area {
    private final int minX;
    private final int minY;
    private final int maxX;
    private final int maxY;
    private final int z;

    /** On a's plane. */
    public Area(Tile a, Tile b) {
        this(a.getX(), a.getY(), b.getX(), b.getY(), a.getZ());
    }

    /** On plane 0. */
    public Area(int x1, int y1, int x2, int y2) {
        this(x1, y1, x2, y2, 0);
    }

    private Area(int x1, int y1, int x2, int y2, int z) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.z = z;
    }

    public boolean contains(Entity e) {
        Tile t = e.getTile();
        return t.getZ() == z && t.getX() >= minX && t.getX() <= maxX && t.getY() >= minY && t.getY() <= maxY;
    }

    public Tile[] getTiles() {
        Tile[] tiles = new Tile[(maxX - minX + 1) * (maxY - minY + 1)];
        int i = 0;
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                tiles[i++] = new Tile(x, y, z);
            }
        }
        return tiles;
    }
}
