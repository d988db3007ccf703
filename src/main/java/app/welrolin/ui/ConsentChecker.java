package app.welrolin.ui;

import com.valrolio.welrolin.WelroLin;

// Runs after the consent form is closed or could not be shown.
public final class ConsentChecker implements g3.b {
    public final ConsentFlow flow;

    public ConsentChecker(ConsentFlow flow) {
        this.flow = flow;
    }

    /**
     * Runs on the error path of ConsentFlow too, so showWebForm is called whatever the stored
     * status.
     */
    @Override
    public final void loadConsentForm() {
        WelroLin owner = flow.activity;
        // The stored status is read but its value is not used.
        owner.consentManager.a.b.getInt("consent_status", 0);
        owner.showWebForm();
    }

}
