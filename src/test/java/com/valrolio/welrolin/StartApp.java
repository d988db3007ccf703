/*
 * Asserts nothing. It prints the two header texts and each row's toString, then renders the decor
 * view offscreen.
 */
package com.valrolio.welrolin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts WelroLin in Robolectric, prints what the main screen shows and saves it as target/welrolin.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        WelroLin app = Robolectric.buildActivity(WelroLin.class).setup().get();
        System.out.println("txtname: " + ((TextView) app.findViewById(R.id.txtname)).getText());
        System.out.println("txtcon: " + ((TextView) app.findViewById(R.id.txtcon)).getText());
        ListView list = app.findViewById(R.id.lsvperso);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("row: " + list.getItemAtPosition(i));
        }
        View screen = app.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this needs the window that setup laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if there is no target folder there, the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/welrolin.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/welrolin.png");
    }
}
