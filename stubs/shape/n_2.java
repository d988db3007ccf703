// Stand-in for Material's shadow render operation: shadow operations and the matrix to draw them with.
package shape;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class n_2 {
    public final ArrayList a;
    public final Matrix b;

    public n_2(ArrayList a, Matrix b) {
        this.a = a;
        this.b = b;
    }
}
