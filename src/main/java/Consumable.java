/*
 * A labelled item with a tier and a list of requirements. EquipmentSet compares the tier with a
 * level and passes the list to Requirement.allMet to decide whether the item is usable.
 */
import java.util.ArrayList;

public class Consumable {
    private ArrayList<Requirement> entries = new ArrayList<Requirement>();
    private int rank;
    private String label;

    /**
     * Requirements are copied into this set's own list in argument order.
     */
    public Consumable(String label, int rank, Requirement... requirements) {

        this.rank = rank;

        this.label = label;

        for (Requirement requirement : requirements) {
            entries.add(requirement);

        }

    }

    /**
     * Added requirements join the same list EquipmentSet checks, so they take effect on its next
     * lookup.
     */
    public void addEntry(Requirement requirement) {

        entries.add(requirement);

    }

    public String getName() {
        return label;
    }

    public int getTier() {
        return rank;
    }

    /**
     * Returns the live list, so changes made by callers alter this set.
     */
    public ArrayList<Requirement> getEntries() {
        return entries;
    }
}
