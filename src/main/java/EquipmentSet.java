/*
 * Keeps items with tiers, plus a list of area groups. Every level-based lookup goes through
 * usableAt, which filters items by tier range and met requirements, then orders them highest tier
 * first. itemForLevel takes the head of that list, while getGearFor and getAvailable map it to
 * names. Requirement checks read ScriptState.skillLevels on each call, so results change as the
 * stored levels change.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * A skill's tools or gear, each usable from its tier (the level it needs) on; and the skill's area groups.
 */
public class EquipmentSet {
    private ArrayList<Consumable> items = new ArrayList<Consumable>();
    private ArrayList<AreaGroup> groups = new ArrayList<AreaGroup>();
    private String name;

    public EquipmentSet(String name) {
        this.name = name;
    }

    public void addItems(Consumable... itemArray) {
        for (Consumable c : itemArray) items.add(c);
    }

    public void addGroups(AreaGroup... groupArray) {
        for (AreaGroup g : groupArray) groups.add(g);
    }

    public String getName() {
        return name;
    }

    public List<String> getNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (Consumable c : items) names.add(c.getName());
        return names;
    }

    /**
     * The tier of the named item; -1 for a name not in the set.
     */
    public int getTier(String itemName) {
        for (Consumable c : items) {
            // A null name matches nothing because equals(null) is false, so it also yields -1;
            // with duplicate names the first item added wins.
            if (c.getName().equals(itemName)) return c.getTier();
        }
        return -1;
    }

    /**
     * The highest-tier item usable at this level; null when none is.
     */
    public Consumable itemForLevel(int level) {
        // Integer.MIN_VALUE as the lower bound removes the tier floor and leaves only the level
        // cap.
        List<Consumable> usable = usableAt(level, Integer.MIN_VALUE);
        return usable.isEmpty() ? null : usable.get(0);
    }

    /**
     * Names of the items usable at this level from the given tier up, best first.
     */
    public ArrayList<String> getGearFor(int level, int fromTier) {
        ArrayList<String> names = new ArrayList<String>();
        for (Consumable c : usableAt(level, fromTier)) names.add(c.getName());
        return names;
    }

    public ArrayList<String> getAvailable(int level) {
        return getGearFor(level, Integer.MIN_VALUE);
    }

    // Usable: tier within the level and every requirement met; sorted by tier, highest first
    private List<Consumable> usableAt(int level, int fromTier) {
        ArrayList<Consumable> usable = new ArrayList<Consumable>();
        for (Consumable c : items) {
            // Both tier bounds are inclusive: with level 30 and fromTier 6, tiers 6 through 30
            // pass.
            if (c.getTier() <= level && c.getTier() >= fromTier && Requirement.allMet(c.getEntries())) usable.add(c);
        }
        // List.sort is stable, so items of equal tier keep the order they were added in.
        usable.sort((a, b) -> b.getTier() - a.getTier());
        return usable;
    }
}
