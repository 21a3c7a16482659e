/*
 * Tests Requirement's two kinds: a skill level read from ScriptState.skillLevels, and a finished
 * quest read from stub.GameState.finishedQuests.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.dreambot.api.methods.quest.book.FreeQuest;
import org.junit.jupiter.api.Test;

import stub.GameState;

class RequirementTest {

    @Test
    void levelRequirementIsMetFromItsLevelOn() {
        ScriptState.skillLevels.clear();
        // With the map cleared, a missing skill counts as not met. Level 40 then meets 40 but not
        // 41, so the check is "at least".
        assertFalse(new Requirement("Mining", 40).isMet());
        ScriptState.skillLevels.put("Mining", 40);
        assertTrue(new Requirement("Mining", 40).isMet());
        assertFalse(new Requirement("Mining", 41).isMet());
    }

    @Test
    void questRequirementIsMetOnceTheQuestIsFinished() {
        GameState.reset();
        Requirement quest = new Requirement(FreeQuest.DRAGON_SLAYER);
        assertFalse(quest.isMet());
        GameState.finishedQuests.add(FreeQuest.DRAGON_SLAYER);
        assertTrue(quest.isMet());
    }
}
