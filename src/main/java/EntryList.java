/*
 * An ArrayList of Consumable items copied from the given collection and tied to the ClientHooks
 * instance passed in.
 */
import java.util.ArrayList;
import java.util.Collection;

class EntryList extends ArrayList<Consumable> {

    final ClientHooks owner;

    EntryList(ClientHooks hooks, Collection<? extends Consumable> collection) {
        super(collection);
        owner = hooks;
    }

}
