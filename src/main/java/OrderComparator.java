/*
 * Orders StringChain values by ascending getAmount, using the int difference of the two amounts.
 */
import java.util.Comparator;

class OrderComparator implements Comparator<StringChain> {
    OrderComparator(ComparatorOwner owner) {
    }

    @Override
    public int compare(StringChain first, StringChain second) {
        return first.getAmount() - second.getAmount();
    }
}
