/*
 * Static helpers the task nodes call for timing, movement and small in-game actions. Most action
 * helpers start an action and then, only if the action reports success, wait with sleepUntil for
 * its effect under a randomized timeout. Delays come from randomize, which spreads a base time by
 * a fifth each way. Several helpers read or reset shared ScriptState fields such as the run timer,
 * walk stage, gear plan and health threshold. No method keeps state of its own.
 */
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dreambot.api.Client;
import org.dreambot.api.input.Mouse;
import org.dreambot.api.methods.Calculations;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.container.impl.bank.BankMode;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.input.Camera;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.tabs.Tabs;
import org.dreambot.api.methods.trade.Trade;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.methods.world.Worlds;
import org.dreambot.api.methods.worldhopper.WorldHopper;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.utilities.impl.Condition;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

/**
 * Delays, walking and small game actions the task nodes share, with human-like timing.
 */
public class Humanizer {

    // ── Delays ──

    /**
     * A short random delay in ms, between two actions or loops.
     */
    public static int randomDelay() {
        return Calculations.random(250, 650);
    }

    /**
     * A random time in ms within a fifth of the base either way.
     */
    public static int randomize(double baseMs) {
        // The bounds are 80% and 120% of the base, truncated; a base of 3000 ms gives 2400 to
        // 3600.
        int low = (int) (baseMs * 0.8);
        // Math.max keeps the upper bound above the lower one for tiny bases, e.g. a base of 0
        // gives bounds 0 and 1 instead of 0 and 0.
        return Calculations.random(low, Math.max(low + 1, (int) (baseMs * 1.2)));
    }

    /**
     * A normal draw around the mean, spread by the given share of it, never below the minimum.
     */
    public static double gaussian(double mean, double spread, double minimum) {
        // The standard deviation is the mean times the spread; a mean of 1000 and a spread of 0.2
        // give a deviation of 200, and any draw below the minimum is raised to it.
        return Math.max(minimum, Calculations.nextGaussianRandom(mean, mean * spread));
    }

    public static void sleep(int ms) {
        Sleep.sleep(ms);
    }

    public static boolean sleepUntil(Condition condition, int timeoutMs) {
        return Sleep.sleepUntil(condition, timeoutMs);
    }

    // ── Walking ──

    public static void walkTo(Tile tile) {
        if (Walking.walk(tile)) {
            // The wait starts only when Walking.walk reports success, and ends once the player
            // stops moving or about three seconds pass.
            sleepUntil(() -> !Players.getLocal().isMoving(), randomize(3000));
        }
    }

    /**
     * Walks toward the tile, exactly onto it or not; with untilNear, again until within a few tiles of it.
     */
    public static void walkTo(Tile tile, boolean exact, boolean untilNear) {
        // The first step always runs. Later steps run only with untilNear, and only while the
        // player is more than four tiles away, for at most ten walks. With untilNear false it
        // walks exactly once.
        for (int step = 0; step < 10 && (step == 0 || untilNear && Players.getLocal().distance(tile) > 4); step++) {
            if (exact) {
                Walking.walkExact(tile);
            } else {
                Walking.walk(tile);
            }
            // Unlike the single-tile walkTo, this waits after every step whether or not the walk
            // call succeeded.
            sleepUntil(() -> !Players.getLocal().isMoving(), randomize(3000));
        }
    }

    /**
     * Walks to a random tile within two tiles of the given one.
     */
    public static void walkCloseTo(Tile tile) {
        // Each axis gets its own random offset, and the plane stays the same.
        walkTo(new Tile(tile.getX() + Calculations.random(-2, 3), tile.getY() + Calculations.random(-2, 3), tile.getZ()));
    }

    public static void moveTo(Tile tile, boolean exact) {
        walkTo(tile, exact, true);
    }

    /**
     * Climbs the nearest ladder or stairs toward the plane; from underground it climbs up.
     */
    public static void goToPlane(int plane) {
        Player me = Players.getLocal();
        // Above the target plane, or at a Y above 4000, which this code treats as underground, it
        // climbs up; otherwise it climbs down.
        String action = me.getZ() > plane || me.getY() > 4000 ? "Climb-up" : "Climb-down";
        GameObject nearest = null;
        for (GameObject object : GameObjects.all(new String[0])) {
            // Keeps the nearest object that offers the chosen climb action; on a tie the first one
            // found wins.
            if (object.hasAction(action) && (nearest == null || object.distance() < nearest.distance())) {
                nearest = object;
            }
        }
        if (nearest != null && nearest.interactForceLeft(action)) {
            // The wait needs both the target plane and a Y below 4000, so leaving underground
            // counts as arrival only once the player is back on the surface.
            sleepUntil(() -> Players.getLocal().getZ() == plane && Players.getLocal().getY() < 4000, randomize(5000));
        }
    }

    public static void turnCameraTo(Tile tile) {
        Camera.rotateToTile(tile);
    }

    // ── Interfaces ──

    /**
     * The close button of the open interface (bank, deposit box or another); null when none is open.
     */
    public static WidgetChild findBankWidget() {
        // Returns the first visible widget whose text contains Close, in the order Widgets returns
        // them.
        for (WidgetChild widget : Widgets.getAllContainingText("Close")) {
            if (widget.isVisible()) return widget;
        }
        return null;
    }

    public static boolean hasPendingAction() {
        // Counts an open trade or a dialogue that can be continued, the same two cases
        // handlePendingAction deals with.
        return Trade.isOpen() || Dialogues.canContinue();
    }

    /**
     * Closes an open trade, or clicks through a dialogue.
     */
    public static void handlePendingAction() {
        // A trade takes priority over a dialogue when both are present, and only one of them is
        // handled per call.
        if (Trade.isOpen()) {
            Trade.declineTrade();
        } else if (Dialogues.canContinue()) {
            Dialogues.continueDialogue();
        }
    }

    /**
     * Withdrawing goes back to whole items once a banking round is over.
     */
    public static void afterBanking() {
        // Sets the mode only when it differs, so a call already in item mode does nothing.
        if (!Bank.getWithdrawMode().equals(BankMode.ITEM)) {
            Bank.setWithdrawMode(BankMode.ITEM);
        }
    }

    // ── Per loop ──

    /**
     * Clicks through a dialogue that can be continued, such as a level-up message.
     */
    public static void onLoop() {
        if (Dialogues.canContinue()) {
            Dialogues.continueDialogue();
        }
    }

    /**
     * Waits while the script is paused.
     */
    public static void refresh() {
        // Stopping the script also ends the wait, so a stop while paused does not keep this loop
        // going.
        while (ScriptManager.getScriptManager().isPaused() && ScriptManager.getScriptManager().isRunning()) {
            sleep(randomDelay());
        }
    }

    public static boolean isBusy() {
        return Players.getLocal().isMoving() || Players.getLocal().isAnimating();
    }

    /**
     * A hook of the client vetoes the task's checks.
     */
    public static boolean isBlocked() {
        // ClientHooks.getFlags always returns null, so this is always false.
        return ClientHooks.getFlags() != null;
    }

    public static boolean shouldStop() {
        // maxRunTime starts at Long.MAX_VALUE, so nothing stops on time until something lowers it.
        return ScriptState.runTimer.elapsed() > ScriptState.maxRunTime;
    }

    public static void reset() {
        // Sends walking back to its first stage and restarts the walk timer; the other stage
        // counters are left alone.
        ScriptState.walkStage = 0;
        ScriptState.walkTimer.reset();
    }

    // ── Anti-ban ──

    public static void antiBan() {
        Mouse.move(new Point(Calculations.random(0, Client.getViewportWidth()), Calculations.random(0, Client.getViewportHeight())));
    }

    public static void idle() {
        antiBan();
        sleep(randomize(1500));
    }

    // ── Items ──

    public static void pickUp(GroundItem item) {
        // The wait starts only when the Take action was sent, and ends once the item is gone or
        // the randomized timeout runs out.
        if (item != null && item.exists() && item.interact("Take")) {
            sleepUntil(() -> !item.exists(), randomize(3000));
        }
    }

    /**
     * Drops every item of the given names.
     */
    public static void dropAll(String... names) {
        for (String name : names) {
            // Drops one item at a time until none of that name is left; if a drop click fails, it
            // moves on to the next name.
            while (Inventory.contains(name) && Inventory.interact(name, "Drop")) {
                sleep(randomize(120));
            }
        }
    }

    /**
     * Names of the items that are gone or whose amount changed between the two snapshots.
     */
    public static List<String> diffInventory(List<Item> before, List<Item> after) {
        // Amounts are summed per name, so several slots or stacks of the same item compare as one
        // total.
        HashMap<String, Integer> counts = new HashMap<String, Integer>();
        for (Item item : after) counts.merge(item.getName(), item.getAmount(), Integer::sum);
        HashMap<String, Integer> earlier = new HashMap<String, Integer>();
        for (Item item : before) earlier.merge(item.getName(), item.getAmount(), Integer::sum);
        ArrayList<String> changed = new ArrayList<String>();
        // Only names present in the before snapshot are checked. An item that disappears compares
        // against null and is listed, while an item that is new in the after snapshot is never
        // listed. For example, 5 logs before and 3 after lists the logs.
        for (String name : earlier.keySet()) {
            if (!earlier.get(name).equals(counts.get(name))) changed.add(name);
        }
        return changed;
    }

    /**
     * The number of items held in the inventory.
     */
    public static int snapshot() {
        int total = 0;
        // Counts amounts, not slots: a stack of 100 coins adds 100.
        for (Item item : Inventory.all()) total += item.getAmount();
        return total;
    }

    public static void logProgress(int progress) {
        Logger.log("Progress: " + progress);
    }

    /**
     * Items of a pinned withdraw chain are kept in the inventory.
     */
    public static boolean isProtected(String itemName) {
        // Scans every queued withdraw chain; one pinned chain that contains the name is enough.
        for (StringChain chain : ScriptState.gearPlan) {
            if (chain.isPinned() && chain.getItems().contains(itemName)) return true;
        }
        return false;
    }

    /**
     * Starts a new count of what the bank is asked for.
     */
    public static void resetSelection() {
        // A fresh map replaces the old one instead of clearing it, so code still holding the old
        // map keeps its counts.
        ScriptState.pendingCounts = new HashMap<String, Integer>();
    }

    /**
     * Low on health: the supplies carried are not enough.
     */
    public static boolean needsRestock() {
        // healthThreshold starts at 0 and a health percent is never below 0, so this stays false
        // until a threshold is set.
        return Players.getLocal().getHealthPercent() < ScriptState.healthThreshold;
    }

    // ── Worlds and login ──

    public static void switchWorld(int world) {
        if (WorldHopper.hopWorld(world)) {
            // Only when the hop starts does it wait, for about ten seconds, until the current
            // world number matches.
            sleepUntil(() -> Worlds.getCurrentWorld() == world, randomize(10000));
        }
    }

    public static void logout() {
        // Waits for the client to report it is logged out, but only after the logout action
        // succeeds.
        if (Tabs.logout()) {
            sleepUntil(() -> !Client.isLoggedIn(), randomize(5000));
        }
    }
}
