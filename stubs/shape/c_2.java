// Stand-in for Material's corner size: a fixed size whatever the bounds.
package shape;

import android.graphics.RectF;

public final class c_2 {
    public final float size;

    public c_2(float size) {
        this.size = size;
    }

    public final float a(RectF bounds) {
        return size;
    }
}
