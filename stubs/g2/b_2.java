// Stand-in with two roles: the ads SDK's full-screen content callback (B closed, C failed to show,
// D shown) and Material's corner treatment (l draws a rounded corner).
package g2;

import shape.u_2;

public class b_2 {
    public void B() {
    }

    public void C() {
    }

    public void D() {
    }

    // A rounded corner of radius size x interpolation, from (0, r) to (r, 0) in the corner's frame.
    public void l(float interpolation, float size, u_2 path) {
        float r = size * interpolation;
        // One cubic curve about (r, r); its control points lie 0.5523 r from the ends.
        float k = r * (1 - 0.5523f);
        path.d(0, 180, r);
        path.e(0, k, k, 0, r, 0);
        path.a(270);
    }
}
