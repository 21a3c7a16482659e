/*
 * Tests LootWorker, a thread given two suppliers: one for the current target NPC and one for the
 * set that loot goes into. The script manager is started inside the test and stopped in tearDown,
 * so no running state carries over to the next test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.HashSet;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stub.GameState;

class LootWorkerTest {

    @AfterEach
    void tearDown() {
        ScriptManager.getScriptManager().stop();
    }

    @Test
    void collectsWhatADeadTargetDroppedIntoTheCurrentLootSet() throws InterruptedException {
        GameState.reset();
        ScriptManager.getScriptManager().start(null);
        NPC target = new NPC("Goblin", new Tile(3210, 3210), "Attack");
        GroundItem bones = new GroundItem("Bones", 526, new Tile(3210, 3210), 1);
        GroundItem coins = new GroundItem("Coins", 995, new Tile(3211, 3210), 5);
        // This item lies 20 tiles from the target's tile and should be left out, while the coins
        // one tile away are taken.
        GroundItem farAway = new GroundItem("Coins", 995, new Tile(3230, 3210), 5);
        GameState.groundItems.addAll(Arrays.asList(bones, coins, farAway));
        HashSet[] loot = {new HashSet<GroundItem>()};

        LootWorker worker = new LootWorker(() -> target, () -> loot[0]);
        worker.start();
        target.setHealthPercent(0);
        loot[0] = new HashSet<GroundItem>();
        // The wait is capped at 10 s, and the isAlive check then shows the worker ended on its own
        // once the loot was taken.
        worker.join(10000);

        assertFalse(worker.isAlive());
        assertEquals(new HashSet<>(Arrays.asList(bones, coins)), loot[0]);
    }
}
