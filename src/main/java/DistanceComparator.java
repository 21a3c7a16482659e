/*
 * Orders game objects by ascending distance(), so sorting with it puts the nearest object first;
 * equal distances compare as zero.
 */
import java.util.Comparator;

import org.dreambot.api.wrappers.interactive.GameObject;

final class DistanceComparator implements Comparator<GameObject> {
    @Override
    public int compare(GameObject first, GameObject second) {
        return first.distance() > second.distance() ? 1 : first.distance() < second.distance() ? -1 : 0;
    }

}
