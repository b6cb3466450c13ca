/*
 * Shows a credit toast and loads the il2cpp native library, both through static entry points.
 * DoSmth builds the toast text one character at a time from small getters, each of which bumps a
 * static counter. ll defers the library load to a Handler task. touchMarker and getMarkerM only
 * change a second counter.
 */
package com.norrotec;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public final class ModLoader extends Activity {

    /**
     * Each letter getter adds one, so one showToast call adds 175 (five passes of 35 getters).
     */
    private static int callCount = 0;
    /**
     * Starts at 175 and changes only through getMarkerM.
     */
    private static int markerCount = 175;

    /**
     * Each of these getters returns a fixed one-character string and increments callCount as a
     * side effect.
     */
    private static String getDot() {
        callCount++;
        return ".";
    }

    private static String getAtSign() {
        callCount++;
        return "@";
    }

    private static String getLetterD() {
        callCount++;
        return "d";
    }

    private static String getLetterC() {
        callCount++;
        return "c";
    }

    private static String getLetterN() {
        callCount++;
        return "n";
    }

    private static String getLetterP() {
        callCount++;
        return "p";
    }

    private static String getLetterO() {
        callCount++;
        return "o";
    }

    private static String getLetterT() {
        callCount++;
        return "t";
    }

    private static String getLetterM() {
        callCount++;
        return "m";
    }

    private static String getLetterR() {
        callCount++;
        return "r";
    }

    private static String getLetterL() {
        callCount++;
        return "l";
    }

    private static String getSpace() {
        callCount++;
        return " ";
    }

    private static String getLetterB() {
        callCount++;
        return "B";
    }

    private static String getLetterI() {
        callCount++;
        return "i";
    }

    private static String getLetterS() {
        callCount++;
        return "s";
    }

    private static String getLetterW() {
        callCount++;
        return "w";
    }

    private static String getLetterA() {
        callCount++;
        return "a";
    }

    private static String getLetterUpperM() {
        callCount++;
        return "M";
    }

    private static String getLetterE() {
        callCount++;
        return "e";
    }

    private static String getLetterK() {
        callCount++;
        return "k";
    }

    private static String getLetterY() {
        callCount++;
        return "y";
    }

    /**
     * Returns "M" and increments markerCount instead of callCount.
     */
    private static String getMarkerM() {
        markerCount++;
        return Character.toString('M');
    }

    /**
     * The context is ignored and the returned string is discarded, so the only effect is
     * markerCount going up by one.
     */
    private static void touchMarker(Context context) {
        getMarkerM();
    }

    // Shows the credit toast five times; the int argument is not used.
    private static void showToast(Context context, int unused) {
        // The text is rebuilt on every pass, so the getters run again and callCount grows by 35
        // each time.
        for (int n = 0; n < 5; n++) {
            Toast.makeText(
                context,
                getLetterUpperM() +
                getLetterO() +
                getLetterD() +
                getSpace() +
                getLetterB() +
                getLetterY() +
                getSpace() +
                getLetterUpperM() +
                getLetterO() +
                getLetterD() +
                getLetterM() +
                getLetterA() +
                getLetterK() +
                getLetterE() +
                getLetterR() +
                getSpace() +
                getAtSign() +
                getLetterW() +
                getLetterW() +
                getLetterW() +
                getDot() +
                getLetterP() +
                getLetterL() +
                getLetterA() +
                getLetterT() +
                getLetterI() +
                getLetterN() +
                getLetterM() +
                getLetterO() +
                getLetterD() +
                getLetterS() +
                getDot() +
                getLetterC() +
                getLetterO() +
                getLetterM(),
                Toast.LENGTH_LONG
            ).show();
        }
    }

    // Loads the il2cpp native library from a task posted to the current thread's looper.
    public static void ll() {
        // The no-argument constructor binds to the calling thread's Looper, so ll must run on a
        // thread that has one.
        Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // An UnsatisfiedLinkError from a missing library is raised on the looper thread
                // when the task runs, not in ll's caller.
                System.loadLibrary("il2cpp");
            }
        };

        // Even with zero delay, the load runs only after the current message finishes, so ll
        // returns before the library is loaded.
        handler.postDelayed(runnable, 0L);
    }

    /**
     * Only Exception is caught and printed, so an Error from the toast calls still propagates to
     * the caller.
     */
    public static void DoSmth(Context context) {
        try {
            showToast(context, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
