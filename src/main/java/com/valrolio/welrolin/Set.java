/*
 * Shows the settings screen: it prints the app's version name, hands clicks on the version text to
 * a d_2 listener and touches on the share and mail rows to ShareTouchListener in modes 0 and 1.
 */
package com.valrolio.welrolin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.d_2;

import app.welrolin.ui.ShareTouchListener;

public class Set extends Activity
{
    public TextView versionText;
    public RelativeLayout mailLayout;
    public RelativeLayout shareLayout;

    public String versionName;

    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.abb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.mailLayout = (RelativeLayout)findViewById(R.id.laymail);

        this.shareLayout = (RelativeLayout) findViewById(R.id.layshare);

        this.versionText = (TextView)findViewById(R.id.txtvers);
        try
        {
            // Reads this package's own versionName and prefixes it with "V ". If the lookup
            // throws, the trace is printed and the text view keeps whatever text the layout gave
            // it.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("V " + versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        versionText.setOnClickListener(new d_2(
                4, Set.this));

        // Shares the app
        shareLayout.setOnTouchListener(new ShareTouchListener(this, 0));

        // Sends an email
        mailLayout.setOnTouchListener(new ShareTouchListener(this, 1));
    }
}
