/*
 * Checks the launch path: the launcher intent must name AppStart, whose layout inflates, and
 * within a few seconds it must start LoginActivity, which is then built from that same intent and
 * must show a phone field and a login button.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void splashOpensLoginAfterItsTimer() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sysaren.myapplication");
        // The manifest's launcher entry must point at AppStart.
        assertEquals(AppStart.class.getName(), launch.getComponent().getClassName());

        AppStart start = Robolectric.buildActivity(AppStart.class, launch).setup().get();
        assertNotNull(start.findViewById(R.id.rl));
        ShadowActivity shadow = Shadows.shadowOf(start);

        Intent next = null;
        // Polls up to 40 times at 100 ms, about 4 s in all, for AppStart's 1.5 s timer.
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(100);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull("LoginActivity opens after 1.5 s", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.input_phone) instanceof EditText);
        assertTrue(login.findViewById(R.id.login) instanceof Button);
    }
}
