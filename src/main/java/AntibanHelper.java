/*
 * Two static checks a task can run at the top of its loop. The first scans every NPC, keeps the
 * nearest one the InteractingNpcFilter accepts and interacts with it. The second clicks the close
 * button that Humanizer.findBankWidget finds, but only while neither the bank nor the deposit box
 * is open.
 */
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.depositbox.DepositBox;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.widgets.WidgetChild;

/**
 * Quick checks at the top of a task's loop that leave the task's own state alone.
 */
final class AntibanHelper {

    /**
     * Answers the nearest reachable NPC that is interacting with the player.
     */
    static void interactNearestNpc() {
        InteractingNpcFilter filter = new InteractingNpcFilter();
        NPC nearest = null;
        for (NPC npc : NPCs.all()) {
            // Keeps the nearest match found so far; strict less-than means that when two NPCs are
            // equally far, the one listed first wins.
            if (filter.match(npc) && (nearest == null || npc.distance() < nearest.distance())) {
                nearest = npc;
            }
        }
        // With no matching NPC nothing is clicked.
        if (nearest != null) {
            nearest.interact();
        }
    }

    /**
     * Closes an interface left open, unless it is the bank or the deposit box.
     */
    static void useBankWidget() {
        WidgetChild close = Humanizer.findBankWidget();
        // findBankWidget returns any visible widget containing Close, so the bank and deposit box
        // checks stop this from closing either of them.
        if (close != null && !Bank.isOpen() && !DepositBox.isOpen()) {
            close.interact();
        }
    }
}
