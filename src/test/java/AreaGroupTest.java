/*
 * Tests AreaGroup against the shared ScriptState. setUp writes a closed gate flag and a Mining
 * level of 10, and each test builds segments and groups to check nearest-usable selection, the
 * null result, seed repeatability and gate availability. ScriptState is static, so values one test
 * writes stay for later tests.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.dreambot.api.methods.map.Tile;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AreaGroupTest {
    private final Tile from = new Tile(3200, 3200);

    @BeforeEach
    void setUp() {
        // Put again before each test because the map is static and shared between tests.
        ScriptState.flags.put("closed", false);
        ScriptState.skillLevels.put("Mining", 10);
    }

    @Test
    void findSpotTakesTheNearestUsableSegment() {
        RouteSegment gatedOff = new RouteSegment("gated off", 3201, 3200, "closed");
        RouteSegment unmet = new RouteSegment("unmet", 3202, 3200, new Requirement("Mining", 11));
        RouteSegment near = new RouteSegment("near", 3204, 3200, new Requirement("Mining", 10));
        RouteSegment far = new RouteSegment("far", 3220, 3200);
        AreaGroup group = new AreaGroup("ore", 1, 1);
        // The segments sit at X 3201, 3202, 3204 and 3220 on row 3200. The two nearest are gated
        // off or need Mining 11, so near wins over far, and far is added first to show that list
        // order does not decide.
        group.addSegments(far, gatedOff, unmet, near);
        assertSame(near, group.findSpot(from));
    }

    @Test
    void findSpotIsNullWhenNoSegmentIsUsable() {
        AreaGroup group = new AreaGroup("ore", 1, 1);
        group.addSegments(new RouteSegment("gated off", 3201, 3200, "closed"));
        assertNull(group.findSpot(from));
    }

    @Test
    void selectPicksTheSameSegmentForTheSameSeed() {
        AreaGroup group = new AreaGroup("spots", 1, 1);
        group.addSegments(new RouteSegment("a", 1, 1), new RouteSegment("b", 2, 2), new RouteSegment("c", 3, 3));
        // Only repeatability is checked, not which segment a given seed maps to.
        assertSame(group.select(1234567), group.select(1234567));
    }

    @Test
    void availabilityFollowsTheGateKeyInFlags() {
        // A flag present as false gives false, one present as true gives true, and a group with no
        // gate key gives true.
        assertFalse(new AreaGroup("ore", 1, 1, "closed").isAvailable());
        ScriptState.flags.put("open", true);
        assertTrue(new AreaGroup("ore", 1, 1, "open").isAvailable());
        assertTrue(new AreaGroup("ore", 1, 1).isAvailable());
    }
}
