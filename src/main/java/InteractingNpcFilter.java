/*
 * Accepts an NPC only if it is interacting with the local player, offers one specific action, and
 * can be reached on the map. The action name is kept in encoded form and is restored once, when
 * the class loads, by decode and then fromArray.
 */
import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Map;
import org.dreambot.api.wrappers.interactive.NPC;

final class InteractingNpcFilter implements Filter<NPC> {
    /**
     * This static initializer runs once, so match always compares against the same interned
     * String.
     */
    private static final String interactAction = fromArray(decode("".toCharArray()));


    @Override
    public boolean match(NPC npc) {
        // && evaluates left to right and stops at the first false, so Map.canReach runs only for
        // NPCs that pass the interaction and action checks.
        return npc.isInteracting(Players.getLocal()) && npc.hasAction(interactAction) && Map.canReach(npc);
    }
    private static String fromArray(char[] a){
        // Interning makes equal strings share one pooled instance.
        return new String(a).intern();
    }
    // Undoes the per-character XOR of the encoded action name in place
    private static char[] decode(char[] a) {
        int i = 0;
        do {
            // The key for each position cycles with period 7 through i%7, and position 6 of each
            // cycle keeps this default of 3.
            int x = 3;
            switch (i%7){
                case 5:
                    x = 40;
                    break;
                case 4:
                    x = 52;
                    break;
                case 3:
                    x = 61;
                    break;
                case 2:
                    x = 54;
                    break;
                case 1:
                    x = 23;
                    break;
                case 0:
                    x = 10;
                    break;
            }
            // Each char is XORed with 127^x. For example, i=8 gives 8%7=1, so x=23 and the mask is
            // 127^23=104.
            a[i] = (char)(a[i] ^ (127 ^ x)); i++;
        } while(i < a.length);
        return a;
    }
}
