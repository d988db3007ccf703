/*
 * Receives a loaded consent form in a(j_2) and shows it in a full-screen, non-cancelable,
 * transparent dialog, but only when the stored consent_status equals 2. On success the dialog is
 * kept on the form and a ConsentChecker is stored with it. If the form was already shown or the
 * dialog has no window, a k0_2 error is built, its a() is called and
 * ConsentChecker.loadConsentForm runs at once. The whole path must run on the main thread.
 */
package app.welrolin.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.welrolin.WelroLin;

import g3.c_2;

import java.util.concurrent.atomic.AtomicReference;

import m2.h_2;
import m2.j_2;
import m2.k0_2;

// Shows the loaded consent form when the stored consent status requires it.
public final class ConsentFlow implements c_2 {
    /**
     * The activity whose consentManager holds the status checked below and which hosts the form's
     * dialog.
     */
    public final WelroLin activity;

    public ConsentFlow(WelroLin activity) {
        this.activity = activity;
    }

    @Override
    public final void a(j_2 form) {
            WelroLin activity = this.activity;
            // Any other status, including the default 0 when nothing is stored, returns without
            // showing the form or running the callback.
            if (activity.consentManager.a.b.getInt("consent_status", 0) == 2) {
                ConsentChecker callback = new ConsentChecker(this);
                final j_2 formInstance = form;
                final Activity activityInstance = activity;
                final ConsentChecker callbackInstance = callback;
                // The thread check comes before any form state is touched, so a call from another
                // thread throws and leaves the form as it was.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    final k0_2 message;
                    // compareAndSet from false to true succeeds only on the first call for this
                    // form; later calls take the "can only be invoked once" error path.
                    if (formInstance.h.compareAndSet(false, true)) {
                        h_2 lifecycleCallbacks = new h_2(formInstance, activityInstance);
                        final Application application = formInstance.a;
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        AtomicReference atomicReference = formInstance.k;
                        atomicReference.set(lifecycleCallbacks);
                        formInstance.b.a = activityInstance;
                        Dialog dialog = new Dialog(activityInstance, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(formInstance.g);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        // The form is already marked as shown at this point, so a missing window
                        // cannot be retried and the callback runs instead.
                        if (window == null) {
                            message = new k0_2("Activity with null windows is passed in.", 3);
                        } else {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            AtomicReference atomicReference2 = formInstance.j;
                            atomicReference2.set(callbackInstance);
                            dialog.show();
                            formInstance.f = dialog;
                            formInstance.g.a("UMP_messagePresented", "");
                            return;
                        }
                    } else {
                        message = new k0_2("ConsentForm#show can only be invoked once.", 3);
                    }
                    // Both error cases end here: the error's a() is called and ConsentChecker runs
                    // immediately, as it would after a closed form.
                    message.a();
                    callbackInstance.loadConsentForm();
                    return;
                }
                throw new IllegalStateException("Method must be call on main thread.");
            }
    }

}
