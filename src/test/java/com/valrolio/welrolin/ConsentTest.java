/*
 * Checks the consent form on WelroLin. A stored status decides whether the form shows at start,
 * and following its close link stores a new status and loads a fresh form. Timeouts and missing
 * forms are logged under "Consent". loadingForm finds a form that is still loading through its
 * pending timeout runnable.
 */
package com.valrolio.welrolin;

import static com.valrolio.welrolin.WelroLinTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import app.welrolin.ui.ConsentFlow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

// J12: the consent form on the consent stand-in.
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    static void storeStatus(int status) {
        // Writes the status into the consent store's preferences, which the next start reads.
        m2.d_2.a(RuntimeEnvironment.getApplication()).b.edit().putInt("consent_status", status).commit();
    }

    // The form that showWebForm is loading: its 10-second timeout waits in the main queue.
    static m2.j_2 loadingForm() {
        // Reads the main queue's private head message by reflection and walks its next links, so
        // only messages still waiting are seen.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            // The first waiting f_2 is taken to be the timeout, and its target is the form; null
            // means no form is loading.
            if (m.getCallback() instanceof d.f_2) {
                return (m2.j_2) ((d.f_2) m.getCallback()).target;
            }
        }
        return null;
    }

    static boolean logged(String message) {
        // Only whole messages match.
        return ShadowLog.getLogsForTag("Consent").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void formShowsForStatus2AndClosingStoresConsentAndLoadsAnother() {
        start();
        // With no stored status, no dialog shows.
        assertNull(ShadowDialog.getLatestDialog());

        storeStatus(2);
        WelroLin app = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back must not dismiss the form.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        m2.n_2 webView = (m2.n_2) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(m2.m_2.CLOSE));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("UMP_messagePresented"));

        // Loading the close link is taken over: the dialog closes and status 3 is stored.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, m2.m_2.CLOSE));
        assertFalse(dialog.isShowing());
        assertEquals(3, app.consentManager.a.b.getInt("consent_status", 0));
        m2.j_2 next = loadingForm();
        // Finishing the page takes the load listener, so its timeout will find nothing, and no
        // second dialog appears.
        shadowOf(next.g).getWebViewClient().onPageFinished(next.g, next.d.a);
        assertNull(next.i.get());
        assertFalse(next.h.get());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void formHandedTwiceReportsAndLoadsAnotherThatTimesOut() {
        storeStatus(2);
        WelroLin app = start();
        m2.j_2 shown = ((m2.n_2) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).b;
        // Handing over the form that is already shown logs the once-only error and starts another
        // load.
        new ConsentFlow(app).a(shown);
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        assertTrue(loadingForm() != null);
        // Ten seconds on the main looper runs that load's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(logged("Web view timed out."));
    }

    @Test
    public void showWebFormWithNoAvailableFormReports() {
        WelroLin app = start();
        ((m2.k_2) m2.d_2.a(app).e.d()).b.set(null);
        // The available form was cleared just before, so nothing can be built and no timeout is
        // queued.
        app.showWebForm();
        assertTrue(logged("No available form can be built."));
        assertNull(loadingForm());
    }
}
