/*
 * Describes one step of a route: a name, a start tile and an end tile, an optional gate key looked
 * up in ScriptState.flags, and a list of Requirement steps. The coordinate constructors place
 * start and end on the same tile and leave the segment unpinned, while the two-tile constructor
 * pins it. walk moves a pinned segment to its start tile and any other segment to its end tile
 * through Humanizer. Pinned segments set ScriptState.walkStage to -1 while they run and back to 0
 * afterwards.
 */
import java.util.ArrayList;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.script.ScriptManager;

public class RouteSegment {

    private Tile startTile = null;
    private Tile endTile = null;
    /**
     * Only the two-tile constructor sets this to true, which makes walk and awaitCompletion take
     * their pinned branches.
     */
    private Boolean pinned = false;

    private ArrayList<Requirement> steps = new ArrayList<Requirement>();
    private String name = null;
    /**
     * Null when no gate applies, and isAvailable then returns true.
     */
    private String varKey = null;

    /**
     * Without a z argument the plane is whatever Tile(x, y) assigns, and start and end are two
     * separate but equal tiles.
     */
    public RouteSegment(String caption, int x, int y, String varGateKey, Requirement... stepArray) {
        startTile = new Tile(x, y);
        endTile = new Tile(x, y);
        name = caption;
        varKey = varGateKey;
        // Steps keep the order of the varargs.
        for (Requirement s : stepArray) steps.add(s);
    }

    public RouteSegment(String caption, int x, int y, int z, String varGateKey, Requirement... stepArray) {
        startTile = new Tile(x, y, z);
        endTile = new Tile(x, y, z);
        name = caption;
        varKey = varGateKey;
        for (Requirement s : stepArray) steps.add(s);
    }

    public RouteSegment(String caption, int x, int y, Requirement... stepArray) {
        startTile = new Tile(x, y);
        endTile = new Tile(x, y);
        name = caption;
        for (Requirement s : stepArray) steps.add(s);
    }

    public RouteSegment(String caption, int x, int y, int z, Requirement... stepArray) {
        startTile = new Tile(x, y, z);
        endTile = new Tile(x, y, z);
        name = caption;
        for (Requirement s : stepArray) steps.add(s);
    }

    public RouteSegment(String caption, Tile startTile, Tile endTile, String varGateKey, Requirement... stepArray) {
        this.startTile = startTile;
        this.endTile = endTile;
        name = caption;
        varKey = varGateKey;
        pinned = true;
        for (Requirement s : stepArray) steps.add(s);
    }

    public void addStep(Requirement step) {
        steps.add(step);
    }

    public Tile getEndTile() {
        return endTile;
    }

    public Tile getStartTile() {
        return startTile;
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it change this segment.
     */
    public ArrayList<Requirement> getSteps() {
        return steps;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns false only when a gate key is set and its flag in ScriptState.flags is false.
     */
    public Boolean isAvailable() {
        if (varKey != null) {
            if (!ScriptState.flags.get(varKey)) {
                return false;
            }
        }
        return true;
    }

    public Boolean isPinned() {
        return pinned;
    }

    public Boolean canEnter() {
        return true;
    }

    public Boolean canTraverse() {
        return true;
    }

    public Boolean canFinish() {
        return true;
    }

    public Boolean isComplete() {
        return true;
    }

    /**
     * Pinned segments walk to their start tile; all others walk to their end tile.
     */
    public void walk() {
        // canEnter and canFinish as written here always return true, so every pinned segment walks
        // to its start tile and then resets walkStage to 0.
        if (isPinned() && canEnter()) {
            ScriptState.walkStage = -1;
            Humanizer.walkTo(getStartTile());
            if (canFinish()) {
                ScriptState.walkStage = 0;
            }
            return;

        }
        // An unpinned segment's end tile equals its start tile, since only the coordinate
        // constructors create unpinned segments.
        Humanizer.walkTo(getEndTile());



    }

    /**
     * Blocks until a pinned segment reports completion or the script stops.
     */
    public void awaitCompletion() {
        // Unpinned segments return at once and leave walkStage unchanged.
        if (isPinned() && canTraverse()) {
            ScriptState.walkStage = -1;
            // The loop re-checks both conditions with no pause between checks, and stops early
            // once the script stops running. With isComplete as written here, it exits at once.
            while (!isComplete() && ScriptManager.getScriptManager().isRunning()) {
                continue;
            }
            ScriptState.walkStage = 0;
        }
    }

}
