/*
 * Receives the outcome of an interstitial ad load: failure in h clears owner.interstitialAd,
 * success in i stores the ad there and registers a ConsentDismissCallback whose B and C clear it
 * again. ButtonTouchListener checks this field before using an ad.
 */
package app.welrolin.ui;

import android.os.RemoteException;

import com.valrolio.welrolin.WelroLin;

import j2.x0_2;
import j2.y2_2;

import s1.m_2;
import s1.y_2;

// Stores the loaded interstitial ad and registers a callback that clears it again.
public final class ConsentLoadCallback extends i2.f_2 {
    public final WelroLin owner;

    public ConsentLoadCallback(WelroLin owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void h(n1.k_2 e) {
        owner.interstitialAd = null;
    }

    @Override
    public final void i(Object obj) {
        u1.a interstitialAd = (u1.a) obj;
        owner.interstitialAd = interstitialAd;
        final ConsentDismissCallback dismissCallback = new ConsentDismissCallback(this);
        try {
            y_2 binder = ((x0_2) interstitialAd).c;
            if (binder != null) {
                binder.G(new m_2(dismissCallback));
            }
        } catch (RemoteException e) {
            y2_2.g(e);
        }
    }
}
