/*
 * Holds a named list of route segments with a level and an optional gate key. findSpot scans the
 * segments and picks the nearest usable one, select picks one by seed, and isAvailable reads the
 * gate from ScriptState.flags. Whether a segment is usable depends on RouteSegment.isAvailable and
 * on Requirement.allMet over its steps, which read shared ScriptState on every call.
 */
import java.util.ArrayList;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.Logger;

/**
 * The route segments of one target (a bank, an ore, a tree, a monster), usable from a level on.
 */
public class AreaGroup {
    private ArrayList<RouteSegment> segments = new ArrayList<RouteSegment>();
    private String name;
    private int level;
    /**
     * Null means the group has no gate and is always available.
     */
    private String varKey = null;

    public AreaGroup(String name, int level, int count) {
        this.name = name;
        this.level = level;
    }

    public AreaGroup(String name, int level, int count, String varGateKey) {
        this(name, level, count);
        this.varKey = varGateKey;
    }

    public void addSegments(RouteSegment... segmentArray) {
        for (RouteSegment s : segmentArray) segments.add(s);
    }

    /**
     * The usable segment whose end tile is nearest to the given tile; null when none is usable.
     */
    public RouteSegment findSpot(Tile from) {
        RouteSegment best = null;
        double bestDistance = Double.MAX_VALUE;
        for (RouteSegment s : segments) {
            // A segment is skipped when it is unavailable or any of its step requirements fails;
            // an empty step list passes.
            if (!s.isAvailable() || !Requirement.allMet(s.getSteps())) continue;
            double distance = s.getEndTile().distance(from);
            // Strict less-than keeps the earlier segment when two are equally far.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = s;
            }
        }
        return best;
    }

    /**
     * The same seed always picks the same segment.
     */
    public RouteSegment select(int seed) {
        // floorMod keeps the index in range for negative seeds, e.g. seed -1 with three segments
        // gives index 2; an empty list makes floorMod throw ArithmeticException.
        return segments.get(Math.floorMod(seed, segments.size()));
    }

    public void logEvent(String note) {
        Logger.log(name + ": " + note);
    }

    public boolean isAvailable() {
        // The Boolean stored under the key is unboxed, so a gated group's key must be present in
        // flags.
        if (varKey != null) {
            return ScriptState.flags.get(varKey);
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return name;
    }
}
