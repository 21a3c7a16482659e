/*
 * All shared session state lives in public static fields that every task reads and writes
 * directly; the only thread visibility guard is damageTaken being volatile. resetProgress hands
 * control to nextTask and zeroes the stage counters, while clearAll empties what was queued and
 * counted. AreaGroup, Requirement and Humanizer read the flags, skill levels, gear plan, timers
 * and thresholds held here.
 */
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.Timer;

/**
 * The session state the task nodes share: which task runs, where it stands and what it queued for the bank.
 */
public class ScriptState {

    // The running task and the one before it
    public static String currentTask = "";
    public static String previousTask = "";
    public static String nextTask = "";
    /**
     * These stage counters go back to 0 whenever resetProgress runs; clearAll resets stage and
     * walkStage.
     */
    public static int stage = 0;
    public static int walkStage = 0;
    public static int tradeStep = 0;

    // Set from outside the tasks (listeners); the tasks only clear them
    public static int retargetRequested = 0;
    public static int interruptFlag = 0;
    /**
     * Volatile, so a write made on another thread is seen by the task thread.
     */
    public static volatile int damageTaken = 0;

    // Levels and settings, keyed by name
    public static HashMap<String, Integer> skillLevels = new HashMap<String, Integer>();
    public static HashMap<String, Integer> levelGoals = new HashMap<String, Integer>();
    /**
     * AreaGroup.isAvailable unboxes the value under its gate key, so a gated group's key must be
     * present.
     */
    public static HashMap<String, Boolean> flags = new HashMap<String, Boolean>();
    public static HashMap<String, Boolean> baseFlags = new HashMap<String, Boolean>();
    public static HashMap<String, Integer> tallies = new HashMap<String, Integer>();
    public static HashMap<String, Integer> intSettings = new HashMap<String, Integer>();
    public static HashMap<String, String> stringSettings = new HashMap<String, String>();
    public static HashMap<String, Boolean> boolSettings = new HashMap<String, Boolean>();

    /**
     * Starts as a non-null AreaGroup, so it can be read before an area is chosen.
     */
    public static AreaGroup currentArea = new AreaGroup("", 1, 1);
    public static AreaGroup activeGroup = null;
    public static RouteSegment currentSpot = null;
    public static String spotName = "";

    // Gear and loot options
    public static int gold = -1;
    public static String capeName = "";
    public static int capeLevel = 0;
    public static boolean skipGear = false;
    public static int legsOption = 0;
    public static int feetOption = 0;
    public static int mode = 0;
    public static int minLootValue = 0;
    /**
     * Sixteen factors, all 0.0 until set.
     */
    public static double[] randomFactors = new double[16];
    public static double lootSetting = 0;
    public static double lootChance = 0;
    public static double upgradeChance = 0;
    public static double idleChance = 0;
    public static String playerName = "";

    // Item counts; null until counted
    public static HashMap<String, Integer> stockCounts = null;
    /**
     * Humanizer.resetSelection replaces this with an empty map.
     */
    public static HashMap<String, Integer> pendingCounts = null;
    public static HashMap<String, Integer> oreCounts = null;
    public static int progress = -1;

    // What the tasks queue for the bank: withdraw, buy and deposit
    public static ArrayList<StringChain> gearPlan = new ArrayList<StringChain>();
    public static ArrayList<StringChain> suppliesQueue = new ArrayList<StringChain>();
    public static ArrayList<StringChain> bankRequests = new ArrayList<StringChain>();
    public static HashSet<String> trainedSkills = new HashSet<String>();

    // Timing
    public static Timer runTimer = new Timer();
    public static Timer walkTimer = new Timer();
    /**
     * Long.MAX_VALUE means no time limit.
     */
    public static long maxRunTime = Long.MAX_VALUE;
    public static boolean ignoreSchedule = true;
    /**
     * 3600000 ms is one hour.
     */
    public static long cycleLength = 3600000L;
    public static long cycleOffset = 0;
    public static String nextRunText = "";
    public static double delayFactor = 1.0;

    // Tiles and distances
    public static Tile targetTile = null;
    public static Tile anchorTile = null;
    public static int runThreshold = 0;
    /**
     * Compared with the player's health percent in Humanizer.needsRestock; at 0 it never triggers.
     */
    public static int healthThreshold = 0;
    public static int extraDelay = 0;
    public static double distanceJitter = 0;
    public static double approachDistance = 0;

    // Trading
    public static boolean partyMode = false;
    public static boolean tradingEnabled = false;
    public static boolean tradeAllowed = false;
    public static boolean tradeActive = false;
    public static boolean receiverMode = false;
    public static int currentAmount = 0;
    public static ArrayList<String> tradeRequests = new ArrayList<String>();
    public static ArrayList<String> arrivedPlayers = new ArrayList<String>();
    public static int tradeResponse = 0;
    public static int targetWorld = 0;
    public static int selectedWorld = 0;

    /**
     * Ends the running task: the next task takes over from its first stage.
     */
    public static void resetProgress() {
        // nextTask keeps its value, so currentTask and nextTask stay equal until something sets
        // nextTask again.
        currentTask = nextTask;
        stage = 0;
        walkStage = 0;
        tradeStep = 0;
    }

    /**
     * Clears what the session queued and counted; the queues stay usable.
     */
    public static void clearAll() {
        // The three lists are replaced with new ones rather than cleared, so a reference taken
        // earlier keeps the old entries; trainedSkills is cleared in place instead.
        gearPlan = new ArrayList<StringChain>();
        suppliesQueue = new ArrayList<StringChain>();
        bankRequests = new ArrayList<StringChain>();
        trainedSkills.clear();
        // The counts go back to null, the not-yet-counted state.
        stockCounts = null;
        pendingCounts = null;
        targetTile = null;
        anchorTile = null;
        // Only stage and walkStage are reset here; currentTask, tradeStep and the settings keep
        // their values.
        stage = 0;
        walkStage = 0;
    }
}
