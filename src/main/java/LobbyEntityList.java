/*
 * Builds an ArrayList of Consumable from a given collection's elements, in that collection's
 * iteration order.
 */
import java.util.ArrayList;
import java.util.Collection;

class LobbyEntityList extends ArrayList<Consumable> {
    LobbyEntityList(LobbyContext owner, Collection items) {
        super(items);
    }
}
