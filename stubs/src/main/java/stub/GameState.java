// Stand-in for the game client's API: the in-memory state that every stand-in class reads and changes. Not a game.
package stub;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.dreambot.api.methods.container.impl.bank.BankMode;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.quest.book.FreeQuest;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.tabs.Tab;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.randoms.RandomEvent;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

/** The whole state of the stand-in client. Tests and the launcher set it; reset() restores the defaults. */
public final class GameState {
    // The world around the player.
    public static Player local;
    public static List<Player> players;
    public static List<NPC> npcs;
    public static List<GameObject> objects;
    public static List<GroundItem> groundItems;
    /** "name:action" of the last successful entity interaction (just "name" for interact()), null when none. */
    public static String lastInteraction;

    // Containers.
    public static Item[] inventory;
    public static Item selectedItem;
    /** Indexed by EquipmentSlot.getSlot(). */
    public static Item[] equipment;
    public static List<Item> bank;
    public static boolean bankOpen;
    public static boolean depositBoxOpen;
    public static BankMode withdrawMode;

    // Skills, settings, prices, quests.
    public static Map<Skill, Integer> realLevels;
    public static Map<Skill, Integer> boostedLevels;
    public static Map<Integer, Integer> configs;
    public static Map<String, Integer> prices;
    public static Set<FreeQuest> finishedQuests;

    // Dialogue.
    public static boolean inDialogue;
    public static boolean canContinue;
    public static String npcDialogue;
    /** null when no options are shown. */
    public static String[] dialogueOptions;

    // Trade.
    public static boolean tradeOpen;
    public static String tradePartner;
    public static List<Item> myOffer;
    public static List<Item> theirOffer;
    public static boolean tradeAccepted;

    // Interface, movement, input.
    public static List<WidgetChild> widgets;
    public static Tab openTab;
    public static boolean multiCombat;
    public static boolean runEnabled;
    public static int runEnergy;
    /** Where the player is walking to, null when not walking. */
    public static Tile destination;
    public static Point mousePosition;
    public static Tile cameraTarget;

    // Worlds and client.
    public static int currentWorld;
    public static Map<Integer, World> worlds;
    public static boolean loggedIn;
    public static int loginIndex;
    public static int viewportWidth;
    public static int viewportHeight;
    public static boolean roofsShown;
    public static boolean settingsOpen;

    // Script side.
    public static int memberId;
    /** Script parameters given to the launcher; 0 when absent. */
    public static Map<String, Integer> params;
    public static Random random;
    public static Set<RandomEvent> disabledSolvers;
    public static AbstractScript currentScript;
    public static boolean scriptRunning;
    public static boolean scriptPaused;

    static {
        reset();
    }

    private GameState() {
    }

    /** Restores every field to its default. */
    public static void reset() {
        local = new Player("player", new Tile(3200, 3200, 0));
        players = new ArrayList<>();
        npcs = new ArrayList<>();
        objects = new ArrayList<>();
        groundItems = new ArrayList<>();
        lastInteraction = null;

        inventory = new Item[28];
        selectedItem = null;
        equipment = new Item[14];
        bank = new ArrayList<>();
        bankOpen = false;
        depositBoxOpen = false;
        withdrawMode = BankMode.ITEM;

        realLevels = new EnumMap<>(Skill.class);
        boostedLevels = new EnumMap<>(Skill.class);
        configs = new HashMap<>();
        prices = new HashMap<>();
        finishedQuests = EnumSet.noneOf(FreeQuest.class);

        inDialogue = false;
        canContinue = false;
        npcDialogue = "";
        dialogueOptions = null;

        tradeOpen = false;
        tradePartner = null;
        myOffer = new ArrayList<>();
        theirOffer = new ArrayList<>();
        tradeAccepted = false;

        widgets = new ArrayList<>();
        openTab = Tab.INVENTORY;
        multiCombat = false;
        runEnabled = false;
        runEnergy = 100;
        destination = null;
        mousePosition = null;
        cameraTarget = null;

        currentWorld = 301;
        worlds = new HashMap<>();
        loggedIn = true;
        loginIndex = 0;
        viewportWidth = 765;
        viewportHeight = 503;
        roofsShown = true;
        settingsOpen = false;

        memberId = 0;
        params = new HashMap<>();
        random = new Random();
        disabledSolvers = EnumSet.noneOf(RandomEvent.class);
        currentScript = null;
        scriptRunning = false;
        scriptPaused = false;
    }

    /** Index of the first empty inventory slot, -1 when the inventory is full. */
    /** Existing entities of the list named one of the names (every existing one when no name is given), as a new list. */
    public static <T extends Entity> List<T> named(List<T> entities, String... names) {
        List<String> wanted = Arrays.asList(names);
        List<T> found = new ArrayList<>();
        for (T entity : entities) {
            if (entity.exists() && (wanted.isEmpty() || wanted.contains(entity.getName()))) {
                found.add(entity);
            }
        }
        return found;
    }

    /** The entity of the list nearest to the local player, null when the list is empty. */
    public static <T extends Entity> T nearest(List<T> entities) {
        T best = null;
        for (T entity : entities) {
            if (best == null || entity.distance() < best.distance()) {
                best = entity;
            }
        }
        return best;
    }

    public static int freeSlot() {
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Puts an item into the inventory: onto a stack of the same name when stackable, else into a free slot. */
    public static boolean addToInventory(Item item) {
        if (item.isStackable()) {
            for (Item held : inventory) {
                // Stacks are matched by name here, while the game stacks items by id, so two
                // stackable items with the same name but different ids merge in this stub.
                if (held != null && held.isStackable() && held.getName().equals(item.getName())) {
                    held.setAmount(held.getAmount() + item.getAmount());
                    return true;
                }
            }
        }
        int slot = freeSlot();
        if (slot < 0) {
            return false;
        }
        inventory[slot] = item;
        return true;
    }

    /** Removes this very item from the inventory. */
    public static boolean removeFromInventory(Item item) {
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] == item) {
                inventory[i] = null;
                if (selectedItem == item) {
                    selectedItem = null;
                }
                return true;
            }
        }
        return false;
    }

    /** Takes up to amount units of the items with this name out of the inventory and returns the pieces taken. */
    public static List<Item> takeFromInventory(String name, int amount) {
        List<Item> taken = new ArrayList<>();
        int left = amount;
        for (int i = 0; i < inventory.length && left > 0; i++) {
            Item held = inventory[i];
            if (held == null || !held.getName().equals(name)) {
                continue;
            }
            if (held.getAmount() <= left) {
                left -= held.getAmount();
                removeFromInventory(held);
                taken.add(held);
            } else {
                held.setAmount(held.getAmount() - left);
                taken.add(copy(held, left));
                left = 0;
            }
        }
        return taken;
    }

    /** Adds an item to a list, onto an entry of the same name when mergeAll is set or both are stackable. */
    public static void addMerged(List<Item> items, Item item, boolean mergeAll) {
        for (Item entry : items) {
            if (entry != null && entry.getName().equals(item.getName())
                    && (mergeAll || (entry.isStackable() && item.isStackable()))) {
                entry.setAmount(entry.getAmount() + item.getAmount());
                return;
            }
        }
        items.add(copy(item, item.getAmount()));
    }

    /** Moves up to amount units of the named inventory items into the bank list. */
    public static boolean depositToBank(String name, int amount) {
        // Neither bankOpen nor depositBoxOpen is read here, and the units move at once, whereas
        // the game deposits only through an open bank.
        List<Item> taken = takeFromInventory(name, amount);
        for (Item item : taken) {
            // Because mergeAll is true for the bank, unstackable items also collapse by name into
            // one entry, as in the game's bank: two swords from two inventory slots become one
            // bank entry of amount 2.
            addMerged(bank, item, true);
        }
        return !taken.isEmpty();
    }

    /** Moves every inventory item into the bank list. */
    public static boolean depositInventory() {
        boolean moved = false;
        for (Item held : inventory) {
            if (held != null) {
                moved |= depositToBank(held.getName(), held.getAmount());
            }
        }
        return moved;
    }

    /** Moves every worn item into the bank list. */
    public static boolean depositEquipment() {
        boolean moved = false;
        for (int i = 0; i < equipment.length; i++) {
            if (equipment[i] != null) {
                // Worn items go straight into the bank list and their slots clear at once, with no
                // check that a bank is open.
                addMerged(bank, equipment[i], true);
                equipment[i] = null;
                moved = true;
            }
        }
        return moved;
    }

    /** A new item like this one with another amount. */
    public static Item copy(Item item, int amount) {
        return new Item(item.getName(), item.getID(), amount, item.isStackable(), item.getActions());
    }
}
