/*
 * Builds an axe set with tiers 1, 6 and 21, plus a tier-10 axe that needs a Quests level of 1. The
 * tests then check lookups by level, the requirement gate, tier lookup by name and tier-bounded
 * gear lists.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentSetTest {
    private EquipmentSet axes;

    @BeforeEach
    void setUp() {
        // Quests is set back to 0 before each test, so the quest axe starts unusable even after a
        // test raises it.
        ScriptState.skillLevels.put("Quests", 0);
        axes = new EquipmentSet("axes");
        axes.addItems(new Consumable("Bronze axe", 1), new Consumable("Steel axe", 6),
                new Consumable("Mithril axe", 21), new Consumable("Quest axe", 10, new Requirement("Quests", 1)));
    }

    @Test
    void itemForLevelTakesTheHighestUsableTier() {
        // Level 20 is below Mithril's 21 and the quest axe is blocked, so Steel wins; level 0
        // leaves no axe at all.
        assertEquals("Steel axe", axes.itemForLevel(20).getName());
        assertEquals("Mithril axe", axes.itemForLevel(21).getName());
        assertNull(axes.itemForLevel(0));
    }

    @Test
    void itemWithAnUnmetRequirementIsSkipped() {
        assertEquals("Steel axe", axes.itemForLevel(15).getName());
        ScriptState.skillLevels.put("Quests", 1);
        assertEquals("Quest axe", axes.itemForLevel(15).getName());
    }

    @Test
    void tierOfAnUnknownOrMissingNameIsMinusOne() {
        assertEquals(6, axes.getTier("Steel axe"));
        assertEquals(-1, axes.getTier("Rune axe"));
        // A null name is unequal to every item name, so it also gets -1.
        assertEquals(-1, axes.getTier(null));
    }

    @Test
    void gearForALevelStartsAtTheGivenTierBestFirst() {
        // Level 30 from tier 6 keeps Mithril at 21 and Steel at 6 and drops Bronze below the
        // floor; level 9 keeps Steel and Bronze.
        assertEquals(Arrays.asList("Mithril axe", "Steel axe"), axes.getGearFor(30, 6));
        assertEquals(Arrays.asList("Steel axe", "Bronze axe"), axes.getAvailable(9));
    }
}
