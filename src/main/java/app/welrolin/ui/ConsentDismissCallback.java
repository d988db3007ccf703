package app.welrolin.ui;

// Clears the stored interstitial ad once it is closed or fails to show.
public final class ConsentDismissCallback extends g2.b_2 {
    public final ConsentLoadCallback loader;

    public ConsentDismissCallback(ConsentLoadCallback loader) {
        this.loader = loader;
    }

    /**
     * Either way the owner drops the ad, so the add buttons skip it until another loads.
     */
    @Override
    public final void B() {
        loader.owner.interstitialAd = null;
    }

    @Override
    public final void C() {
        loader.owner.interstitialAd = null;
    }

    @Override
    public final void D() {
    }
}
