import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RequirementTest {

    @Test
    void levelRequirementIsMetFromItsLevelOn() {
        ScriptState.skillLevels.clear();
        assertFalse(new Requirement("Mining", 40).isMet());
        ScriptState.skillLevels.put("Mining", 40);
        assertTrue(new Requirement("Mining", 40).isMet());
        assertFalse(new Requirement("Mining", 41).isMet());
    }
}
