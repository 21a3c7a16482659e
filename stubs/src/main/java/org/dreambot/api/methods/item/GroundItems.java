// Stand-in for the game client's API: GroundItems, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.methods.item;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.GroundItem;

import stub.GameState;

/** Finds existing items in GameState.groundItems. */
public final class GroundItems {
    private GroundItems() {
    }

    /** The items on the tile, as a new list. */
    public static List<GroundItem> getForTile(Tile t) {
        return all(item -> item.getTile().equals(t));
    }

    /** The items the filter matches, as a new list. */
    public static List<GroundItem> all(Filter<GroundItem> filter) {
        List<GroundItem> found = new ArrayList<>();
        for (GroundItem item : GameState.groundItems) {
            if (item.exists() && filter.match(item)) {
                found.add(item);
            }
        }
        return found;
    }
}
