// Stand-in for the game client's API: TaskScript, on the in-memory state in stub.GameState. Not a game.
package org.dreambot.api.script.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.TaskNode;

/** A script made of task nodes: each loop runs the accepting node with the highest priority. */
public abstract class TaskScript extends AbstractScript {
    private static final int IDLE_DELAY = 1000;

    private final List<TaskNode> nodes = new ArrayList<>();

    public void addNodes(TaskNode... added) {
        nodes.addAll(Arrays.asList(added));
    }

    /** Runs the chosen node's execute() and returns its delay; 1000 when no node accepts. */
    @Override
    public int onLoop() {
        TaskNode chosen = null;
        for (TaskNode node : nodes) {
            if (node.accept() && (chosen == null || node.priority() > chosen.priority())) {
                chosen = node;
            }
        }
        return chosen == null ? IDLE_DELAY : chosen.execute();
    }
}
