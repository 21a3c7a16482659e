/*
 * Tests StringChain.trimFrom. It keeps the first matching element and everything after it, and it
 * empties the chain when nothing matches.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StringChainTest {

    @Test
    void trimFromKeepsTheMatchAndWhatFollows() {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        StringChain chain = new StringChain(items, 0);
        chain.trimFrom("b");
        assertEquals(Arrays.asList("b", "c"), chain.getItems());
        // The list given to the constructor keeps all three elements, so trimming changes only the
        // chain's own items.
        assertEquals(Arrays.asList("a", "b", "c"), items);
    }

    @Test
    void trimFromWithoutAMatchEmptiesTheChain() {
        StringChain chain = new StringChain("a", 0);
        chain.trimFrom("z");
        assertEquals(0, chain.getItems().size());
        // getFirst gives null once the chain is empty.
        assertEquals(null, chain.getFirst());
    }
}
