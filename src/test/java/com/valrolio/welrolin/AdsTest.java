/*
 * Drives the ad paths through WelroLin and Add. The interstitial must be dropped once it is used,
 * after a failed load and after a failed show. Each screen's banner must sit in its container and
 * follow the activity lifecycle.
 */
package com.valrolio.welrolin;

import static com.valrolio.welrolin.WelroLinTest.start;
import static com.valrolio.welrolin.WelroLinTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.welrolin.ui.ConsentLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// J10 the interstitial and J11 the banner, on the ads stand-in.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Taps the add button and then the dialog's code choice, and returns the intent that WelroLin
     * started.
     */
    static Intent addCode(WelroLin app) {
        touch(app.layadd);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.laysetcode));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void interstitialShowsOnAddAndIsClearedWhenClosed() throws Exception {
        WelroLin app = start();
        // Taken before the first add, because showing the ad nulls the field.
        j2.x0_2 ad = (j2.x0_2) app.interstitialAd;
        assertEquals(Add.class.getName(), addCode(app).getComponent().getClassName());
        assertEquals(1, Add.layoutMode);
        assertNull(app.interstitialAd);
        // With no ad left, adding still opens Add directly.
        assertEquals(Add.class.getName(), addCode(app).getComponent().getClassName());

        WelroLin failed = start();
        u1.a.a(failed, "", new n1.f_2(new g.f_2(11)), new ConsentLoadCallback(failed));
        // Idling runs the posted load result; the field stays null and Add still opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed.interstitialAd);
        assertEquals(Add.class.getName(), addCode(failed).getComponent().getClassName());

        // Handing this ad's binder c a wrapper of null must drop the ad as well.
        WelroLin unshown = start();
        ((j2.x0_2) unshown.interstitialAd).c.g(new h2.b_2(null));
        assertNull(unshown.interstitialAd);
    }

    @Test
    public void bannerFillsBothContainersAndFollowsTheLifecycle() {
        ActivityController<WelroLin> controller = Robolectric.buildActivity(WelroLin.class).setup();
        WelroLin app = controller.get();
        n1.h_2 banner = app.adController;
        assertSame(banner, app.adContainer.getChildAt(0));
        assertTrue(banner.request != null);
        // Pause and resume must both reach the banner, and so must destroy.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);

        Add add = Robolectric.buildActivity(Add.class).setup().get();
        assertSame(add.adManager, add.adContainer.getChildAt(0));
        // The shared request configuration must list this string once Add has started.
        assertTrue(s1.h1_2.c().f.d.contains("2D797D3EB67A72FD0D79ED15CA5CFE16"));
    }
}
