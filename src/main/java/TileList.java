import java.util.ArrayList;
import java.util.Collection;

class TileList extends ArrayList<Consumable> {

    final ClientHooks owner;

    /**
     * Holds a copy of the collection's elements; later changes to the source are not seen.
     */
    TileList(ClientHooks hooks, Collection<? extends Consumable> collection) {
        super(collection);
        owner = hooks;
    }

}
