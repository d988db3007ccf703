/*
 * Builds a ShapePathProvider outline of a 100 x 60 box for a given corner size and turns the path
 * into a Region so points can be probed. It also checks that the path listener's holder is cleared
 * and then filled for every corner.
 */
package shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// J13: the outline of a rounded 100 x 60 rectangle, and the listener's holder.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapePathProviderTest {
    static final RectF BOUNDS = new RectF(0, 0, 100, 60);

    static Region outline(float size, g.f_2 listener) {
        Path path = new Path();
        // Interpolation 1 gives the full corner size, and the path's bounds must still be the
        // whole box.
        new ShapePathProvider().calculatePath(new k_2(new g2.b_2(), new c_2(size)), 1, BOUNDS, listener, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(BOUNDS, bounds);
        Region region = new Region();
        // The clip reaches 10 past every side, so the region is exactly the path's own area.
        region.setPath(path, new Region(-10, -10, 110, 70));
        return region;
    }

    @Test
    public void roundedOutlineAndHolder() {
        g.f_2 listener = new g.f_2(0);
        g_2 holder = new g_2();
        // g starts non-empty, so the later isEmpty check shows that calculatePath cleared it.
        holder.g.set(0, 8);
        listener.e = holder;
        Region rounded = outline(10, listener);
        assertTrue(rounded.contains(50, 30));
        assertTrue(rounded.contains(10, 2));
        // With radius 10 the corner circle is centred at (10, 10): (1, 1) lies about 12.7 away and
        // is cut off, while (10, 2) lies 8 away and stays inside.
        assertFalse(rounded.contains(1, 1));
        assertFalse(rounded.contains(98, 58));
        assertTrue(holder.g.isEmpty());
        for (int i = 0; i < 4; i++) {
            assertNotNull(holder.e[i]);
            assertNotNull(holder.f[i]);
        }

        // Passing no listener leaves the outline unchanged.
        assertEquals(rounded, outline(10, null));
        Region sharp = outline(0, null);
        // With size 0, the corner points stay inside.
        assertTrue(sharp.contains(1, 1) && sharp.contains(98, 58));
    }
}
