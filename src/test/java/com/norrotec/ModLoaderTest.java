/*
 * Checks ModLoader under Robolectric: DoSmth must show five long toasts with one non-empty text,
 * ll must post its load to the main looper, and both are also called on a fresh thread without a
 * Looper. There DoSmth must throw nothing and show no toast, while ll must throw to its caller.
 */
package com.norrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModLoaderTest {

    /**
     * Runs the call on a new thread, which has no Looper, and returns whatever it threw, or null
     * if it finished normally; join makes the result visible before it is read.
     */
    private static Throwable onThreadWithoutLooper(Runnable call) throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        thread.start();
        thread.join();
        return thrown.get();
    }

    @Test
    public void doSmthShowsTheSameLongToastFiveTimes() {
        Application app = RuntimeEnvironment.getApplication();
        ModLoader.DoSmth(app);

        // Copied because the loop below clears and refills the live shown-toast list.
        List<Toast> toasts = new ArrayList<>(shadowOf(app).getShownToasts());
        assertEquals(5, toasts.size());
        String text = ShadowToast.getTextOfLatestToast();
        assertFalse(text.isEmpty());
        for (Toast toast : toasts) {
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
            // Shows each toast alone to read its text through the latest-toast accessor.
            ShadowToast.reset();
            shadowOf(app).getShownToasts().add(toast);
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void doSmthOffLooperThrowsNothingAndShowsNoToast() throws InterruptedException {
        assertNull(onThreadWithoutLooper(() -> ModLoader.DoSmth(RuntimeEnvironment.getApplication())));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void llLoadsIl2cppFromTheMainLooper() {
        ModLoader.ll();
        // Not idle means ll queued its work on the main looper instead of running it at once.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // Runs the load; an UnsatisfiedLinkError fails the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void llOffLooperThrowsToItsCaller() throws InterruptedException {
        // Any throwable passes here; its type is not checked.
        assertNotNull(onThreadWithoutLooper(ModLoader::ll));
    }
}
