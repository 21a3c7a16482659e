/*
 * Tests RouteSegment's gate check and where walk sends the local player. Before each test the
 * player stands on 3200,3200 and ScriptState.walkStage is 2, so each test can read the player's
 * tile after walk and see whether the stage was reset.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stub.GameState;

class RouteSegmentTest {

    @BeforeEach
    void setUp() {
        GameState.reset();
        Players.getLocal().setTile(new Tile(3200, 3200));
        ScriptState.walkStage = 2;
    }

    @Test
    void availabilityFollowsTheGateKeyInFlags() {
        RouteSegment gated = new RouteSegment("gated", 3200, 3200, "gate");
        ScriptState.flags.put("gate", false);
        assertFalse(gated.isAvailable());
        ScriptState.flags.put("gate", true);
        assertTrue(gated.isAvailable());
        // A segment built without a gate key is available whatever the flags hold.
        assertTrue(new RouteSegment("open", 3200, 3200).isAvailable());
    }

    @Test
    void plainSegmentWalksToItsEndTile() {
        new RouteSegment("plain", 3205, 3210).walk();
        assertEquals(new Tile(3205, 3210), Players.getLocal().getTile());
        // Walking to the end tile leaves walkStage at the 2 set in setUp.
        assertEquals(2, ScriptState.walkStage);
    }

    @Test
    void pinnedSegmentWalksToItsStartTileAndResetsTheWalkStage() {
        // Given an explicit start tile, walk goes to that start (3203,3204) instead of the end,
        // and walkStage drops to 0.
        new RouteSegment("pinned", new Tile(3203, 3204), new Tile(3210, 3210), null).walk();
        assertEquals(new Tile(3203, 3204), Players.getLocal().getTile());
        assertEquals(0, ScriptState.walkStage);
    }
}
