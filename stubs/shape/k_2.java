// Stand-in for Material's shape appearance model: corner treatments a_2, b, c, d and sizes e, f, g, h
// (top left, top right, bottom right, bottom left).
package shape;

import g2.b_2;

public final class k_2 {
    public final b_2 a_2;
    public final b_2 b;
    public final b_2 c;
    public final b_2 d;
    public final c_2 e;
    public final c_2 f;
    public final c_2 g;
    public final c_2 h;

    // Every corner alike.
    public k_2(b_2 treatment, c_2 size) {
        a_2 = b = c = d = treatment;
        e = f = g = h = size;
    }
}
