// Stand-in for Material's shadow holder: g flags a corner (0-3) or edge (4-7) as without shadow,
// e and f hold the corners' and edges' shadow operations.
package shape;

import java.util.BitSet;

public final class g_2 {
    public final BitSet g = new BitSet(8);
    public final n_2[] e = new n_2[4];
    public final n_2[] f = new n_2[4];
}
