// Stand-in for the ads SDK's service, which takes a request configuration.
package s1;

import android.os.RemoteException;

public interface m0_2 {
    void o(q1_2 parcel) throws RemoteException;
}
