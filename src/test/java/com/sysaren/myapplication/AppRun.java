package com.sysaren.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric, its host here, against the backend stand-in that is already running
 * at the "app.host" setting (README, "Running the app"), which is also the JVM's HTTP proxy for the
 * app's fixed picture addresses: starts AppStart, follows it to the screen
 * it opens and saves a picture of that screen to target/screen.png. Not a test of the normal run
 * (surefire's default names leave it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        String host = System.getProperty("app.host");
        System.out.println("app.host = " + host);
        if (host != null) {     // the app's fixed picture addresses reach the stand-in's /files/ through the JVM's proxy
            URL url = new URL(host);
            System.setProperty("http.proxyHost", url.getHost());
            System.setProperty("http.proxyPort", String.valueOf(url.getPort() < 0 ? url.getDefaultPort() : url.getPort()));
        }
        Activity start = Robolectric.buildActivity(AppStart.class).setup().visible().get();
        Intent next = null;
        for (int i = 0; next == null && i < 100; i++) {     // AppStart's timer opens the next screen after 1.5 s
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull("AppStart opened no screen", next);
        Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
