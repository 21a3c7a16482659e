/*
 * On start the script schedules a WindowLauncher on the Swing event thread and registers seven
 * task nodes with the TaskScript. getFlags is the hook query that Humanizer.isBlocked reads.
 */
import java.awt.EventQueue;

import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.script.impl.TaskScript;

/**
 * The script the client starts: it opens the window and registers the seven task nodes.
 */
@ScriptManifest(name = "Task Script", author = "Task Script authors", version = 1.0, category = Category.MISC,
        description = "Banking, combat, melee and ranged training, mining, trading and woodcutting tasks")
public class ClientHooks extends TaskScript {

    @Override
    public void onStart() {
        // invokeLater only queues the launcher, so onStart goes straight on to registering the
        // nodes without waiting for the window.
        EventQueue.invokeLater(new WindowLauncher());
        addNodes(new BankRouteTask(), new CombatLootTask(), new MeleeTrainingTask(), new MiningTask(),
                new RangedTrainingTask(), new TradeBankTask(), new WoodcuttingTask());
    }

    /**
     * Hooks reported by the client; none is installed, so this is null and no task skips or aborts for it.
     */
    static String[] getFlags() {
        return null;
    }
}
