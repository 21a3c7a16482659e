// Stand-in for the game client's API: Camera, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.input;

import org.dreambot.api.methods.map.Tile;

import stub.GameState;

/** The camera's target in GameState.cameraTarget. */
public final class Camera {
    private Camera() {
    }

    public static boolean rotateToTile(Tile tile) {
        // This stub only records the tile and always returns true, while the real Camera turns the
        // view in the game.
        GameState.cameraTarget = tile;
        return true;
    }
}
