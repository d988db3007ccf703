/*
 * Shows the add screen, with a content field and a name field on a background chosen by the static
 * layoutMode, and sets up ads around it. onCreate reads the views, calls x_2.F, swaps a new n_2
 * request configuration into the shared h1_2 state under its lock, queues an f_2 task on the ad
 * container and hands touches on the whole layout to ShareTouchListener in mode 2. The pause,
 * resume and destroy hooks forward to adManager only when it is non-null.
 */
package com.valrolio.welrolin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import d.f_2;

import app.welrolin.ui.ContactDao;
import app.welrolin.ui.InitListener;
import app.welrolin.ui.ShareTouchListener;

import j2.y2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m2.s_2;
import m2.x_2;

import n1.h_2;
import n1.n_2;

import s1.h1_2;
import s1.m0_2;
import s1.q1_2;

public class Add extends Activity {

    public EditText contentEdit;
    public EditText nameEdit;
    public String key;

    public s_2 pendingContact;

    /**
     * Static, so whatever value is set before this activity starts decides the background in
     * onCreate; values other than 0 and 1 leave the layout's own background.
     */
    public static int layoutMode = 0;

    public RelativeLayout addLayout;

    /**
     * Built during construction with this activity as its context, so it exists before onCreate
     * runs.
     */
    public final ContactDao dbHelper = new ContactDao(this);

    public h_2 adManager;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        addLayout = (RelativeLayout) findViewById(R.id.layadd);

        this.contentEdit = (EditText) findViewById(R.id.editcon);
        this.nameEdit = (EditText) findViewById(R.id.editname);

        switch (layoutMode)
        {
            case 0:
                addLayout.setBackgroundResource(R.drawable.stcoadd);
                break;
            case 1:
                addLayout.setBackgroundResource(R.drawable.stcodeadd);
                break;
        }

        x_2.F(this, new InitListener(0));

        // The single hashed id is wrapped into a mutable list that becomes the last argument of
        // the new n_2 configuration.
        String TEST_DEVICE_HASHED_ID = "2DC7991A4752200FB7D4EB080F5F90E0";
        List testDeviceIds = Arrays.asList(new String[]{TEST_DEVICE_HASHED_ID});
        ArrayList deviceIdList = new ArrayList();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        n_2 configuration = new n_2(-1, -1, null, deviceIdList);
        h1_2 adsState = h1_2.c();
        // Swapping and forwarding under adsState.b makes them one step for any code that locks the
        // same object.
        synchronized (adsState.b) {
            n_2 previous = adsState.f;
            adsState.f = configuration;
            m0_2 service = adsState.c;
            // The new configuration is only pushed to the service when one exists and the previous
            // configuration had a or b other than -1; otherwise it is only stored. A
            // RemoteException is logged and not rethrown, so onCreate carries on.
            if (service != null && (previous.a != -1 || previous.b != -1)) {
                try {
                    service.o(new q1_2(configuration));
                } catch (RemoteException e) {
                    y2_2.d("Unable to set request configuration parcel.", e);
                }
            }
        }
        adContainer = findViewById(R.id.ad_view_container);
        // Queued on the view, so f_2 runs on the main thread only after onCreate has returned.
        adContainer.post(
                new f_2(16, Add.this));

        addLayout.setOnTouchListener(new ShareTouchListener(this, 2));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) {
            adManager.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad manager is paused before super.onPause, and onResume resumes it only after
        // super.onResume.
        if (adManager != null) {
            adManager.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.d();
        }
    }
}
