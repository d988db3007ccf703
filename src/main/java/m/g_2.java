/*
 * A comparator whose rule the action number picks; any unknown number makes every pair equal,
 * which leaves the order to the sort.
 */
package m;

import java.util.Comparator;
import java.util.Map;

// Orders rows; action 2 sorts ContactDao's row maps by "Name:", ignoring case.
public final class g_2 implements Comparator {
    public final int action;
    public final Object owner;

    public g_2(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (action) {
        case 2:
            // Both rows must be maps whose "Name:" value is a non-null String, or this throws.
            return ((String) ((Map) first).get("Name:")).compareToIgnoreCase((String) ((Map) second).get("Name:"));
        default:
            return 0;
        }
    }
}
