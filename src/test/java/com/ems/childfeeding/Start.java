/*
 * Boots the app through AppDriver from its launcher intent and prints the text of the loading
 * screen. It then moves on to the activity that screen starts and prints that one too. Everything
 * goes to standard out; nothing is asserted.
 */
package com.ems.childfeeding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android does, from the manifest's launcher intent, and prints what each
 * screen shows. Run it with: mvn -q test -Dtest=Start (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppDriver.runTasksInline();
        LoadingActivity loading = AppDriver.launch();
        show(loading);
        MainActivity main = AppDriver.startNext(loading);
        // The closing note is added only when the loading activity is finishing after the
        // handover. The 1.5 s in the message is fixed text, not a measured time.
        System.out.println("After 1.5 s it starts " + main.getClass().getSimpleName()
                + (loading.isFinishing() ? " and closes the loading screen" : ""));
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every line of a multi-line text gets the same three-space indent as the first.
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", "\n   "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
