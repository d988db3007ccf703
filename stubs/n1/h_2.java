// Stand-in for the ads SDK's banner view; a plain view with no network: b loads it, a destroys,
// c pauses and d resumes it.
package n1;

import android.content.Context;
import android.view.View;

public final class h_2 extends View {
    public f_2 request;
    public boolean paused;
    public boolean destroyed;

    public h_2(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }

    // As wide as its container allows, and a banner's 50 dp high.
    @Override
    protected final void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public final void a() {
        destroyed = true;
    }

    /**
     * Only keeps the request: no ad is fetched and no listener is told, unlike the SDK's banner,
     * which loads one.
     */
    public final void b(f_2 request) {
        this.request = request;
    }

    public final void c() {
        paused = true;
    }

    public final void d() {
        paused = false;
    }
}
