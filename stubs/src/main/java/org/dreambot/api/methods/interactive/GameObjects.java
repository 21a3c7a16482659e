// Stand-in for the game client's API: GameObjects, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.GameObject;

import stub.GameState;

/** Finds existing objects in GameState.objects. */
public final class GameObjects {
    private GameObjects() {
    }

    /** The nearest existing object named one of the names, null when none. */
    public static GameObject closest(String... names) {
        return GameState.nearest(all(names));
    }

    /** Existing objects named one of the names (every existing object when no name is given), as a new list. */
    public static List<GameObject> all(String... names) {
        return GameState.named(GameState.objects, names);
    }

    /** Existing objects with one of the ids, as a new list. */
    public static List<GameObject> all(Integer... ids) {
        List<Integer> wanted = Arrays.asList(ids);
        List<GameObject> found = new ArrayList<>();
        for (GameObject object : GameState.objects) {
            if (object.exists() && wanted.contains(object.getID())) {
                found.add(object);
            }
        }
        return found;
    }

    public static GameObject[] getObjectsOnTile(Tile t) {
        List<GameObject> found = new ArrayList<>();
        for (GameObject object : GameState.objects) {
            if (object.exists() && object.getTile().equals(t)) {
                found.add(object);
            }
        }
        return found.toArray(new GameObject[0]);
    }
}
