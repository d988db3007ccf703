// Stand-in for AndroidX's ActivityCompat permission request.
package h;

import android.app.Activity;

public final class h0_2 {
    // Asks for the permissions with request code 10, the code WelroLin's onRequestPermissionsResult reads.
    public static void i(Activity activity, String[] permissions) {
        // The code is fixed at 10 here, where ActivityCompat takes the code from its caller.
        activity.requestPermissions(permissions, 10);
    }
}
