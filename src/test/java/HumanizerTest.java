import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.dreambot.api.methods.interactive.Players;
import org.junit.jupiter.api.Test;

import stub.GameState;

class HumanizerTest {

    @Test
    void sleepUntilReturnsOnceTheConditionHolds() {
        long start = System.currentTimeMillis();
        assertTrue(Humanizer.sleepUntil(() -> System.currentTimeMillis() - start >= 100, 5000));
        assertTrue(System.currentTimeMillis() - start < 4000);
    }

    @Test
    void sleepUntilGivesUpWhenTheTimeIsUp() {
        long start = System.currentTimeMillis();
        assertFalse(Humanizer.sleepUntil(() -> false, 300));
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    @Test
    void restockIsNeededOnceHealthFallsBelowTheThreshold() {
        GameState.reset();
        ScriptState.healthThreshold = 40;
        Players.getLocal().setHealthPercent(40);
        assertFalse(Humanizer.needsRestock());
        Players.getLocal().setHealthPercent(39);
        assertTrue(Humanizer.needsRestock());
    }
}
