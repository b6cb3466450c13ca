package com.norrotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Example, not a test: plays the game's part under Robolectric and prints what came of it.
 * Run it with: mvn -B test -Dtest=ModLoaderExample
 */
@RunWith(RobolectricTestRunner.class)
public class ModLoaderExample {

    /** Stands in for the game's activity, which calls the mod loader as it is created. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ModLoader.ll();
            ModLoader.DoSmth(this);
        }
    }

    @Test
    public void run() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Runs the posted library load; an UnsatisfiedLinkError would end the example here.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("toasts shown: " + ShadowToast.shownToastCount());
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("il2cpp: loaded");
    }
}
