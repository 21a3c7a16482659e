/*
 * A daemon thread a fighting task starts to collect its kill's drops. It reads the target from the
 * task through a supplier and waits for the target to vanish or reach zero health. It then polls
 * ground items within one tile of the target's tile for a short window, adding each to the task's
 * loot set while holding that set's lock.
 */
import java.util.HashSet;
import java.util.function.Supplier;

import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;

/**
 * Waits for a fighting task's target to die, then adds what it dropped to the task's loot set.
 */
class LootWorker extends Thread {
    // How long a target may take to die, and how long its drops keep appearing
    private static final int DEATH_TIMEOUT = 60000;
    private static final int DROP_WINDOW = 2400;

    private final Supplier<NPC> target;
    private final Supplier<HashSet> loot;

    LootWorker(CombatLootTask task) {
        // Each task-specific constructor wraps the task's static accessors in suppliers, so the
        // worker reads the task's current target when run starts and its current loot set for each
        // item, not at construction.
        this(() -> CombatLootTask.targetOf(task), () -> CombatLootTask.pendingLootOf(task));
    }

    LootWorker(MeleeTrainingTask task) {
        this(() -> MeleeTrainingTask.currentNpcOf(task), () -> MeleeTrainingTask.lootCandidatesOf(task));
    }

    LootWorker(RangedTrainingTask task) {
        this(() -> RangedTrainingTask.getTargetNpc(task), () -> RangedTrainingTask.getGroundLoot(task));
    }

    LootWorker(Supplier<NPC> target, Supplier<HashSet> loot) {
        this.target = target;
        this.loot = loot;
        // As a daemon thread it does not keep the JVM running on its own.
        setDaemon(true);
    }

    @Override
    public void run() {
        NPC npc = target.get();
        // If there is no target, or the target is still alive after the death timeout, the worker
        // ends without touching the loot set.
        if (npc == null || !Sleep.sleepUntil(() -> !npc.exists() || npc.getHealthPercent() == 0, DEATH_TIMEOUT)) {
            return;
        }
        // The tile is read only after the death wait succeeds, and the drop search is centred on
        // it.
        Tile tile = npc.getTile();
        long end = System.currentTimeMillis() + DROP_WINDOW;
        // Polling stops when the window ends or the script stops; with 200 ms sleeps, the 2400 ms
        // window gives about twelve passes.
        while (System.currentTimeMillis() < end && ScriptManager.getScriptManager().isRunning()) {
            for (GroundItem item : GroundItems.all(i -> i.distance(tile) <= 1)) {
                // The task replaces its set and filters it with removeIf: fetch it afresh, and only add to it
                HashSet set = loot.get();
                synchronized (set) {
                    set.add(item);
                }
            }
            Sleep.sleep(200);
        }
    }
}
