/*
 * A requirement is either a level check against ScriptState.skillLevels or a quest check. isMet
 * decides for one instance and allMet needs every instance to pass; AreaGroup and EquipmentSet use
 * allMet to filter segments and items.
 */
import java.util.List;

import org.dreambot.api.methods.quest.book.FreeQuest;

/**
 * A condition on a route segment or an item: a skill level to reach, or a quest to finish.
 */
public class Requirement {
    private String key = null;
    private int level = 0;
    private FreeQuest quest = null;

    public Requirement(String key, int level) {
        this.key = key;
        this.level = level;
    }

    public Requirement(FreeQuest quest) {
        this.quest = quest;
    }

    /**
     * A level requirement reads the level stored under its key in ScriptState.skillLevels.
     */
    public boolean isMet() {
        // A quest requirement ignores its key and level entirely.
        if (quest != null) {
            return quest.isFinished();
        }
        Integer current = ScriptState.skillLevels.get(key);
        // A key missing from skillLevels fails. For example, Mining 10 passes with a stored level
        // of 10 or more and fails with 9.
        return current != null && current >= level;
    }

    static boolean allMet(List<Requirement> requirements) {
        // Stops at the first unmet requirement; an empty list counts as met.
        for (Requirement r : requirements) {
            if (!r.isMet()) return false;
        }
        return true;
    }
}
