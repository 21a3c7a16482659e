/*
 * Checks that OrderComparator, built around a ComparatorOwner, sorts StringChain objects by index
 * in ascending order with negatives included: indexes 7, -2 and 3 come out as early (-2), middle
 * (3), late (7).
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class OrderComparatorTest {

    @Test
    void chainsSortByIndexAscending() {
        StringChain late = new StringChain("late", 7);
        StringChain early = new StringChain("early", -2);
        StringChain middle = new StringChain("middle", 3);
        ArrayList<StringChain> chains = new ArrayList<>(Arrays.asList(late, early, middle));
        chains.sort(new OrderComparator(new ComparatorOwner()));
        assertEquals(Arrays.asList(early, middle, late), chains);
    }
}
