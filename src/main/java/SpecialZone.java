/*
 * Extends RouteSegment with checks based on the local player's distance. Entering and traversing
 * are allowed until the player is within three tiles of the end tile, and finishing needs the
 * player near the start tile. isComplete itself walks toward the end tile.
 */
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;

/**
 * A pinned segment that leads underground: walked to its surface entrance, then through to its end tile.
 */
public class SpecialZone extends RouteSegment {
    private static final int NEAR = 3;

    public SpecialZone(MiningTask task, String caption, Tile entrance, Tile end, String varGateKey, Requirement... stepArray) {
        super(caption, entrance, end, varGateKey, stepArray);
    }

    private static boolean near(Tile tile) {
        // Within three tiles counts as near, inclusive: a player 3 tiles away is near, and one 4
        // tiles away is not.
        return Players.getLocal().getTile().distance(tile) <= NEAR;
    }

    @Override
    public Boolean canEnter() {
        return !near(getEndTile());
    }

    @Override
    public Boolean canTraverse() {
        return !near(getEndTile());
    }

    @Override
    public Boolean canFinish() {
        return near(getStartTile());
    }

    /**
     * Walks on toward the end tile each time it is asked, until the player stands there.
     */
    @Override
    public Boolean isComplete() {
        // Each call issues at most one walk, so a caller must keep asking until it returns true.
        if (!near(getEndTile())) {
            Humanizer.walkTo(getEndTile());
        }
        return near(getEndTile());
    }
}
