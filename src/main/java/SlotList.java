/*
 * An ArrayList of Consumable items copied from the given collection and tied to the LobbyContext
 * passed in.
 */
import java.util.ArrayList;
import java.util.Collection;

class SlotList extends ArrayList<Consumable> {
    final LobbyContext owner;

    SlotList(LobbyContext lobbyContext, Collection<? extends Consumable> collection) {
        super(collection);
        owner = lobbyContext;
    }
}
