// Stand-in for the game client's API: LocalPathFinder, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.walking.pathfinding.impl.local;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.path.impl.LocalPath;

/** Paths on one plane: one tile per step of the longer axis, plus the start. */
public final class LocalPathFinder {
    private static final LocalPathFinder INSTANCE = new LocalPathFinder();

    private LocalPathFinder() {
    }

    public static LocalPathFinder getLocalPathFinder() {
        return INSTANCE;
    }

    /** Size 0 when the planes differ, else max(|dx|, |dy|) + 1. */
    public LocalPath calculate(Tile from, Tile to) {
        if (from.getZ() != to.getZ()) {
            return new LocalPath(0);
        }
        // Tiles are counted in a straight line that ignores obstacles, unlike the client's
        // pathfinder, which routes around blocked tiles and can find no path on a single plane.
        int dx = Math.abs(to.getX() - from.getX());
        int dy = Math.abs(to.getY() - from.getY());
        return new LocalPath(Math.max(dx, dy) + 1);
    }
}
