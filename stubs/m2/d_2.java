// Stand-in for the consent SDK's component, one instance for the app: c the application, b the
// SharedPreferences that hold consent_status, e the form loader (k_2), h the consent information (l0_2).
package m2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {
    private static d_2 instance;

    public final Application c;
    public final SharedPreferences b;
    public final g0_2 e;
    public final g0_2 h;

    private d_2(Application application) {
        this.c = application;
        this.b = application.getSharedPreferences("consent", 0);
        final k_2 loader = new k_2(this);
        final l0_2 information = new l0_2(this, new b1.k_2());
        this.e = () -> loader;
        this.h = () -> information;
    }

    public static synchronized d_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.c != application) {
            instance = new d_2(application);
        }
        return instance;
    }
}
