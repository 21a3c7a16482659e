// Stand-in for the game client's API: LocalPath, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.walking.path.impl;

/** A path found by LocalPathFinder; size 0 means there is none. */
public class LocalPath {
    private final int size;

    public LocalPath(int size) {
        this.size = size;
    }

    public int size() {
        return size;
    }
}
