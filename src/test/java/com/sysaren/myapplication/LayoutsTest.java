package com.sysaren.myapplication;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertNotNull;

public class LayoutsTest extends AppTest {

    /** Every layout of the app inflates in an app screen, so no later screen fails for want of a view. */
    @Test
    public void everyLayoutInflates() throws Exception {
        AppStart screen = Robolectric.buildActivity(AppStart.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                View view = inflater.inflate(R.layout.class.getField(name).getInt(null), null);
                assertNotNull(name, view);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name, e);
            }
        }
    }
}
