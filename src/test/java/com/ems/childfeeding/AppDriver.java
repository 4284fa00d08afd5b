/*
 * Provides helpers shared by the app tests. start and startWithChildren bring a fresh app to a
 * known screen. tap, tapText and pickDate act on views and then idle the main looper, so posted
 * work and background results land before the next step. stored reads what the app saved straight
 * from its database. The helpers rely on runTasksInline having been called first, as
 * AssessmentTest does in setUp.
 */
package com.ems.childfeeding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ems.framework.AbsStackView;
import com.gzone.database.DbAccessor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;

/**
 * Drives the app as a user does: launches it from the manifest's launcher intent and taps views.
 * Background tasks run on the calling thread; their results come with idle().
 */
public class AppDriver {

    public static void runTasksInline() {
        // AsyncTask work then runs inside execute() on the calling thread until
        // ShadowPausedAsyncTask.reset is called.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static LoadingActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ems.childfeeding");
        // Checks that the manifest's launcher entry is the loading screen before starting it.
        assertEquals(LoadingActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
    }

    /** Launches the app and, after the loading screen's 1.5 s, opens the screen it starts. */
    public static MainActivity start() {
        return startNext(launch());
    }

    /** Waits out the loading screen's 1.5 s and opens the screen it starts. */
    public static MainActivity startNext(LoadingActivity loading) {
        // First runs what is already queued, then moves the clock on 1500 ms so that a start the
        // loading screen posted with that delay fires.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The started intent is only recorded, not launched, so MainActivity is built here from
        // that same intent.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets work queued while MainActivity was set up finish before the caller looks at it.
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Taps the row of a list built in code, found by the text it shows. */
    public static void tapText(View root, String text) {
        findText(root, text).performClick();
        idle();
    }

    public static View findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<View>();
        // findViewsWithText also returns views whose text merely contains the search string,
        // ignoring case, so the loop below keeps exact matches only.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                View row = view;
                // Climbs from the text to its first clickable or long-clickable ancestor, the row
                // that handles the tap; if there is none, the topmost View is returned.
                while (!row.isClickable() && !row.isLongClickable() && row.getParent() instanceof View) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        // Thrown as an AssertionError so that a missing row fails the test and names the text it
        // looked for.
        throw new AssertionError("no view shows " + text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static AbsStackView screen(MainActivity main) {
        return main.getPages().get(0).getCurrentView();
    }

    /** Starts the app, saves a parent and these children, and ends on the start menu. */
    public static MainActivity startWithChildren(String... names) {
        MainActivity main = start();
        openMyProfile(main);
        saveParent(main, "Ann");
        for (int i = 0; i < names.length; i++) {
            // The first child goes through the "Add Child Details" row and later ones through "Add
            // Another Child"; for example, Tom and Sue use one of each.
            addChild(main, i == 0 ? "Add Child Details" : "Add Another Child", names[i]);
        }
        tap(main, R.id.txtTitleBar);
        return main;
    }

    /** The rows the app's database holds for a model, in id order. */
    public static <T> List<T> stored(Class<T> type) throws Exception {
        // Opens its own connection, separate from the app's, and closes it even when the read
        // fails.
        DbAccessor<T> db = new DbAccessor<T>(RuntimeEnvironment.getApplication(), type);
        try {
            return db.getData();
        } finally {
            db.closeConnection();
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a date in the date picker that is showing; month counts from 0. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // Sets the date and presses OK as a user would, so the dialog's listener receives the
        // values, for example 1985, 4, 20 for 20 May 1985.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the dashboard to My Profile, its dialog closed. */
    public static void openMyProfile(MainActivity main) {
        tap(main, R.id.btnGuide);
        tap(main, R.id.btnStart);
        tap(main, R.id.btnMyProfile);
        // My Profile opens with a dialog over it, which is closed here so that the profile views
        // can be tapped.
        tap(dialog(), R.id.btnClose);
    }

    /** On My Profile: saves the parent's details. */
    public static void saveParent(MainActivity main, String name) {
        tap(main, R.id.ItemNameParent);
        type(main, R.id.editName, name);
        type(main, R.id.editEmail, name.toLowerCase() + "@mail.example");
        tap(main, R.id.groupBirthday);
        // Month 4 is May, so the parent's birthday is 20 May 1985; children get 9 January 2021
        // below.
        pickDate(1985, 4, 20);
        tap(main, R.id.btnSaveDetails);
    }

    /** On My Profile: adds a child through the row that adds one. */
    public static void addChild(MainActivity main, String addRow, String name) {
        // The add row is a list row built in code, so it is found by its text.
        tapText(main.findViewById(R.id.layoutContent), addRow);
        type(main, R.id.editName, name);
        tap(main, R.id.groupBirthday);
        pickDate(2021, 0, 9);
        tap(main, R.id.btnSaveDetails);
    }
}
