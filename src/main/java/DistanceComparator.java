import java.util.Comparator;

import org.dreambot.api.wrappers.interactive.GameObject;

final class DistanceComparator implements Comparator<GameObject> {
    @Override
    public int compare(GameObject r1, GameObject r2) {
        // Sorts nearer objects first; distance() is recomputed for every comparison.
        return r1.distance() > r2.distance() ? 1 : r1.distance() < r2.distance() ? -1 : 0;
    }

}
