// Stand-in for the game client's API: TaskNode, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.script;

/** One task of a TaskScript: runs when it accepts and no accepting task has a higher priority. */
public abstract class TaskNode {
    public TaskNode() {
    }

    public int priority() {
        return 0;
    }

    public abstract boolean accept();

    /** Returns the delay in ms before the next loop. */
    public abstract int execute();
}
