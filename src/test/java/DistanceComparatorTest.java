/*
 * Places the local player at 3200,3200 in the stub game state and checks that DistanceComparator
 * orders three trees by their distance from the player.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.junit.jupiter.api.Test;

import stub.GameState;

class DistanceComparatorTest {

    @Test
    void nearerObjectsComeFirst() {
        GameState.reset();
        // The trees are 1, 5 and 10 tiles from the player, so the expected order is near, middle,
        // far, whatever order they were listed in.
        Players.getLocal().setTile(new Tile(3200, 3200));
        GameObject far = new GameObject("Tree", 1, new Tile(3210, 3200));
        GameObject near = new GameObject("Tree", 1, new Tile(3201, 3200));
        GameObject middle = new GameObject("Tree", 1, new Tile(3200, 3205));
        ArrayList<GameObject> trees = new ArrayList<>(Arrays.asList(far, near, middle));
        trees.sort(new DistanceComparator());
        assertEquals(Arrays.asList(near, middle, far), trees);
    }
}
