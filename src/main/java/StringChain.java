/*
 * Holds an ordered list of strings with an amount, a limit that defaults to 2, and pinned and
 * enabled flags. A constructor given one string starts a single-item list, while one given a list
 * keeps that same list object rather than copying it.
 */
import java.util.ArrayList;

public class StringChain {

    private ArrayList<String> items = new ArrayList<String>();
    private int amount = 0;
    private int limit = 2;
    private boolean pinned = false;
    private boolean enabled = false;

    public StringChain(String string, int amount) {

        items.add(string);
        this.amount = amount;
    }

    public StringChain(ArrayList<String> items, int amount) {
        this.items = items;
        this.amount = amount;
    }

    public StringChain(String string, int amount, int limit) {

        items.add(string);
        this.amount = amount;
        this.limit = limit;
    }

    public StringChain(ArrayList<String> items, int amount, int limit) {
        this.items = items;
        this.amount = amount;
        this.limit = limit;
    }

    public StringChain(String string, int amount, int limit, boolean pinned) {

        items.add(string);
        this.amount = amount;
        this.limit = limit;
        this.pinned = pinned;
    }

    public StringChain(ArrayList<String> items, int amount, int limit, boolean pinned) {
        this.items = items;
        this.amount = amount;
        this.limit = limit;
        this.pinned = pinned;
    }

    /**
     * Keeps the items from the first match of string to the end, e.g. [a, b, c] trimmed from b
     * gives [b, c]; an absent string empties the list. A new list replaces the old one, so a list
     * fetched earlier through getItems is left unchanged.
     */
    public void trimFrom(String string) {
        int index = items.indexOf(string);

        if(index == -1) {
            items = new ArrayList<String>();
            return;
            
        }

        items = new ArrayList<String>(items.subList(index, items.size()));
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Returns null rather than throwing when the list is empty.
     */
    public String getFirst() {

        if (items.size() > 0) {
            return items.get(0);

        }

        return null;

    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setEnabled(Boolean flag) {
        this.enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
