/*
 * Unit tests for Humanizer's polling wait, health-based restock check, inventory diff and
 * name-based drop, run against the in-memory game in stub.GameState. That state is static and
 * shared between tests, so tests that touch the inventory or the local player call GameState.reset
 * first. The restock test also sets ScriptState.healthThreshold before it asks needsRestock.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.wrappers.items.Item;
import org.junit.jupiter.api.Test;

import stub.GameState;

class HumanizerTest {

    @Test
    void sleepUntilReturnsOnceTheConditionHolds() {
        long start = System.currentTimeMillis();
        // The condition turns true after about 100 ms, so a result of true shows sleepUntil
        // re-checks it while waiting.
        assertTrue(Humanizer.sleepUntil(() -> System.currentTimeMillis() - start >= 100, 5000));
        // The 4000 ms bound shows the call returned soon after the condition held and did not wait
        // out its 5000 ms timeout.
        assertTrue(System.currentTimeMillis() - start < 4000);
    }

    @Test
    void sleepUntilGivesUpWhenTheTimeIsUp() {
        long start = System.currentTimeMillis();
        assertFalse(Humanizer.sleepUntil(() -> false, 300));
        // Elapsed time of at least 300 ms shows a condition that never holds makes the call wait
        // the whole timeout before it returns false.
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    @Test
    void restockIsNeededOnceHealthFallsBelowTheThreshold() {
        GameState.reset();
        ScriptState.healthThreshold = 40;
        // Health of 40 equals the threshold of 40 and is not below it, so no restock; at 39 a
        // restock is due.
        Players.getLocal().setHealthPercent(40);
        assertFalse(Humanizer.needsRestock());
        Players.getLocal().setHealthPercent(39);
        assertTrue(Humanizer.needsRestock());
    }

    @Test
    void diffInventoryNamesWhatWentOrChangedAmount() {
        Item coins = new Item("Coins", 995, 100, true);
        Item arrows = new Item("Bronze arrow", 882, 50, true);
        Item bones = new Item("Bones", 526, 1, false);
        Item fewerArrows = new Item("Bronze arrow", 882, 30, true);
        // Arrows dropped from 50 to 30, bones vanished and coins are unchanged, so only the first
        // two are named. Comparing as sets ignores the order of the result.
        assertEquals(new HashSet<>(Arrays.asList("Bronze arrow", "Bones")),
                new HashSet<>(Humanizer.diffInventory(Arrays.asList(coins, arrows, bones), Arrays.asList(coins, fewerArrows))));
    }

    @Test
    void dropAllDropsOnlyTheNamedItems() {
        GameState.reset();
        GameState.inventory[0] = new Item("Logs", 1511, 1, false, "Drop");
        GameState.inventory[1] = new Item("Bronze axe", 1351, 1, false, "Drop");
        GameState.inventory[2] = new Item("Logs", 1511, 1, false, "Drop");
        GameState.inventory[3] = new Item("Oak logs", 1521, 1, false, "Drop");
        Humanizer.dropAll("Logs", "Oak logs");
        // Slots 0 and 2 both hold Logs, so every matching slot is dropped, not just the first,
        // while the axe stays.
        assertEquals(Arrays.asList("Bronze axe"), Arrays.asList(Inventory.all().stream().map(Item::getName).toArray()));
    }
}
