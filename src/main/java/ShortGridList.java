/*
 * An ArrayList nested three levels deep, with Short values in the innermost lists; it starts
 * empty.
 */
import java.util.ArrayList;

class ShortGridList extends ArrayList<ArrayList<ArrayList<Short>>> {
    ShortGridList(ProfileBootstrapTask owner) {
        super();
    }
}
