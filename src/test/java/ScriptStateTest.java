/*
 * Tests the two reset helpers on ScriptState's static fields. resetProgress makes nextTask the
 * current task and zeroes stage, walkStage and tradeStep. clearAll empties the gear plan, the bank
 * requests, the supplies queue and the trained skills, and sets both count maps to null.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

class ScriptStateTest {

    @Test
    void resetProgressHandsOverToTheNextTaskFromItsFirstStage() {
        ScriptState.currentTask = "mine";
        ScriptState.nextTask = "bank";
        ScriptState.stage = 3;
        ScriptState.walkStage = 2;
        // Each counter starts non-zero, so each zero read afterwards proves that resetProgress
        // cleared it.
        ScriptState.tradeStep = 4;
        ScriptState.resetProgress();
        assertEquals("bank", ScriptState.currentTask);
        assertEquals(0, ScriptState.stage);
        assertEquals(0, ScriptState.walkStage);
        assertEquals(0, ScriptState.tradeStep);
    }

    @Test
    void clearAllEmptiesTheQueuesAndCounts() {
        ScriptState.gearPlan.add(new StringChain("Bronze axe", 1));
        ScriptState.bankRequests.add(new StringChain("Logs", 0));
        ScriptState.trainedSkills.add("Woodcutting");
        ScriptState.stockCounts = new HashMap<>();
        // Both maps are made non-null first, so the null checks show that clearAll nulled them.
        ScriptState.pendingCounts = new HashMap<>();
        ScriptState.clearAll();
        assertTrue(ScriptState.gearPlan.isEmpty());
        assertTrue(ScriptState.bankRequests.isEmpty());
        // The supplies queue is never filled here, yet it is still checked to be empty afterwards.
        assertTrue(ScriptState.suppliesQueue.isEmpty());
        assertTrue(ScriptState.trainedSkills.isEmpty());
        assertNull(ScriptState.stockCounts);
        assertNull(ScriptState.pendingCounts);
    }
}
