/*
 * Tests SpecialZone's two-step move: walk brings the player to the entrance tile, then
 * awaitCompletion ends on the end tile, with walkStage 0 after each step. The script manager runs
 * during the test and is stopped in tearDown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.script.ScriptManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stub.GameState;

class SpecialZoneTest {

    @AfterEach
    void tearDown() {
        ScriptManager.getScriptManager().stop();
    }

    @Test
    void walkReachesTheEntranceAndAwaitCompletionTheEndTile() {
        GameState.reset();
        ScriptManager.getScriptManager().start(null);
        Tile entrance = new Tile(3205, 3206);
        Tile end = new Tile(3190, 3400);
        // The zone is built with null as its first and last arguments, so walk and awaitCompletion
        // must work with only the name and the two tiles.
        SpecialZone zone = new SpecialZone(null, "mine", entrance, end, null);

        zone.walk();
        assertEquals(entrance, Players.getLocal().getTile());
        assertEquals(0, ScriptState.walkStage);

        zone.awaitCompletion();
        assertEquals(end, Players.getLocal().getTile());
        assertEquals(0, ScriptState.walkStage);
    }
}
