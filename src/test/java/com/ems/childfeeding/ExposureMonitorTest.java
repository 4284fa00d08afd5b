/*
 * Drives the exposure monitor end to end under Robolectric, from picking a child through adding
 * foods and exposures to the further-guidance screen. A static initializer replaces the JVM's
 * https handler with an in-memory connection. Each request body the app writes is appended to the
 * shared posted list once its response is read, and the first test checks the last entry. setUp
 * runs tasks inline, starts with a child named Tom and taps through to the monitor's list of
 * children. tearDown resets paused AsyncTask state so queued work from one test cannot reach the
 * next.
 */
package com.ems.childfeeding;

import static com.ems.childfeeding.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ems.childfeeding.dialog.AddFoodDialog;
import com.ems.childfeeding.dialog.FurtherGuidanceDialog;
import com.ems.childfeeding.model.AddFood;
import com.ems.childfeeding.view.start.tipsandtools.exposure.monitor.AddExposureResultView;
import com.ems.childfeeding.view.start.tipsandtools.exposure.monitor.AddFoodView;
import com.ems.childfeeding.view.start.tipsandtools.exposure.monitor.ExposureResultsView;
import com.ems.childfeeding.view.start.tipsandtools.exposure.monitor.FurtherGuidanceStackView;
import com.gzone.database.DbAccessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;

/** The exposure monitor, from a child of My Profile to further guidance. */
@RunWith(RobolectricTestRunner.class)
public class ExposureMonitorTest {
    /** The bodies the app posts over https: the JVM's https handler is replaced to catch them. */
    private static final List<String> posted = new ArrayList<String>();
    private MainActivity main;

    static {
        // URL.setURLStreamHandlerFactory can be set only once per JVM, and a second call throws,
        // so it lives in a static block. Returning null for every protocol except https leaves the
        // default handlers in place for the others.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new HttpURLConnection(url) {
                    // Each connection gets its own buffer, so the bodies of separate requests
                    // never mix.
                    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

                    // There is no socket, so connect and disconnect have nothing to do.
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }

                    @Override
                    public OutputStream getOutputStream() {
                        return body;
                    }

                    // Reading the response marks the end of a request. The body written so far is
                    // recorded at that point, and an empty stream is handed back as the response
                    // content.
                    @Override
                    public InputStream getInputStream() {
                        posted.add(body.toString());
                        return new ByteArrayInputStream(new byte[0]);
                    }
                };
            }
        });
    }

    @Before
    public void setUp() {
        // Called before the activity starts, so work launched during startup is covered too.
        runTasksInline();
        main = startWithChildren("Tom");
        tap(main, R.id.btnTipsAndTools);
        tap(main, R.id.btnExposureMonitor);
        tap(main, R.id.btnStartExposureMonitor);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * The dialog is left open for the caller to check, because a rejected name keeps it showing.
     */
    private void addFood(String name) {
        tap(main, R.id.btnAddFood);
        Dialog dialog = dialog();
        assertTrue(dialog instanceof AddFoodDialog);
        ((EditText) dialog.findViewById(R.id.editFoodName)).setText(name);
        tap(dialog, R.id.btnSaveFood);
    }

    /**
     * Each picker is opened by its row, then answered by tapping one item id, in the fixed order
     * outcome, how, preparation; save comes last.
     */
    private void addExposure(int outcome, int how, int preparation) {
        tap(main, R.id.ItemAddExposure);
        tap(main, R.id.ItemOutCome);
        tap(main, outcome);
        tap(main, R.id.ItemHow);
        tap(main, how);
        tap(main, R.id.ItemPreparation);
        tap(main, preparation);
        tap(main, R.id.btnSave);
    }

    /**
     * The view that findText returns for the row's number is treated as the row itself. Its first
     * child is the TextView whose text colour tracks the outcome.
     */
    private ViewGroup row(String number) {
        return (ViewGroup) findText(main.findViewById(R.id.layoutContent), number);
    }

    @Test
    public void foodsAndExposuresAreRecordedShownAndDeleted() throws Exception {
        View children = main.findViewById(R.id.layoutContent);
        tapText(children, "Tom");
        assertTrue(screen(main) instanceof AddFoodView);

        // A name made only of spaces is rejected: a toast appears and the dialog stays up until
        // closed.
        addFood("   ");
        assertEquals("Please ensure you enter a Food", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        tap(dialog(), R.id.btnClose);
        addFood("Pea");
        assertFalse(dialog().isShowing());
        tapText(main.findViewById(R.id.layoutContent), "Pea");
        assertTrue(screen(main) instanceof ExposureResultsView);
        assertEquals("Exposure Results: Pea", text(main, R.id.txtNameResult));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.layoutContent)).getChildCount());

        tap(main, R.id.ItemAddExposure);
        tap(main, R.id.ItemOutCome);
        tap(main, R.id.itemEaten);
        tap(main, R.id.ItemHow);
        tap(main, R.id.itemSnackAlone);
        tap(main, R.id.ItemPreparation);
        tap(main, R.id.itemOther);
        ((EditText) dialog().findViewById(R.id.editPreparationOther)).setText(" Mashed ");
        tap(dialog(), R.id.btnOK);
        assertEquals("Mashed", text(main, R.id.txtOtherSelect));
        // The title bar steps back from the preparation list to the exposure form, which now shows
        // every pick.
        tap(main, R.id.txtTitleBar);
        assertEquals("Eaten", text(main, R.id.txtOutComeSelect));
        assertEquals("Mashed", text(main, R.id.txtPreparationSelect));
        tap(main, R.id.btnSave);

        addExposure(R.id.itemRefused, R.id.itemMealOthers, R.id.itemRaw);
        // Row 1 is the Eaten exposure and row 2 the Refused one, and each outcome gets its own
        // number colour.
        assertEquals(Color.parseColor("#4BD400"), ((TextView) row("1").getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#DF0100"), ((TextView) row("2").getChildAt(0)).getCurrentTextColor());

        // A saved exposure reopens read-only: its values are shown and the save button is gone.
        row("2").performClick();
        idle();
        assertTrue(screen(main) instanceof AddExposureResultView);
        assertEquals("Refused", text(main, R.id.txtOutComeSelect));
        assertEquals("Meal - with others", text(main, R.id.txtHowSelect));
        assertEquals("Raw", text(main, R.id.txtPreparationSelect));
        assertEquals(View.GONE, main.findViewById(R.id.btnSave).getVisibility());
        tap(main, R.id.txtTitleBar);

        // Foods and exposures share the AddFood table, and the food entry has an empty outCome.
        // After row 1 is deleted, two records remain: the food and the Refused exposure. The
        // Refused exposure is renumbered 1 and keeps its colour.
        row("1").performLongClick();
        tapText(row("1"), "Delete");
        List<AddFood> left = stored(AddFood.class);
        assertEquals(2, left.size());
        assertEquals("", left.get(0).outCome);
        assertEquals("Refused", left.get(1).outCome);
        assertEquals(Color.parseColor("#DF0100"), ((TextView) row("1").getChildAt(0)).getCurrentTextColor());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.layoutContent)).getChildCount());

        // Two steps back reach the children list, checked by finding Tom. The device id is set
        // before the third step, and that step is what leaves the monitor and posts.
        tap(main, R.id.txtTitleBar);
        tap(main, R.id.txtTitleBar);
        findText(children, "Tom");
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e2b7d4e60");
        tap(main, R.id.txtTitleBar);
        String sent = posted.get(posted.size() - 1);
        // The body is form-encoded: %3A is a colon and + a space. So the field "Id: " carries the
        // device id, and the last field is the outcome of the one exposure left.
        assertTrue(sent, sent.contains("Id%3A+=5f3a9c1e2b7d4e60&") && sent.endsWith("Out+Come%3A+=Refused"));
    }

    @Test
    public void twentyExposuresOfferFurtherGuidance() throws Exception {
        // Nineteen exposures go straight into the database, and the connection is closed before
        // the UI reads. The twentieth is added through the UI, so the count reaches 20 and the
        // last row reads "20".
        DbAccessor<AddFood> db = new DbAccessor<>(RuntimeEnvironment.getApplication(), AddFood.class);
        for (int i = 0; i < 19; i++) {
            db.save(new AddFood("Tom", "Pea", "Refused", "Meal - alone", "Cooked"));
        }
        db.closeConnection();
        tapText(main.findViewById(R.id.layoutContent), "Tom");
        tapText(main.findViewById(R.id.layoutContent), "Pea");

        addExposure(R.id.itemEaten, R.id.itemMealAlone, R.id.itemCooked);
        assertEquals(20, ((ExposureResultsView) screen(main)).countExposure);
        assertEquals(Color.parseColor("#4BD400"), ((TextView) row("20").getChildAt(0)).getCurrentTextColor());
        // At 20 exposures, tapping add exposure stays on the results screen and offers
        // FurtherGuidanceDialog instead of a new form.
        tap(main, R.id.ItemAddExposure);
        assertTrue(screen(main) instanceof ExposureResultsView);
        assertTrue(dialog() instanceof FurtherGuidanceDialog);
        tap(dialog(), R.id.btnFurtherGuidance);
        assertTrue(screen(main) instanceof FurtherGuidanceStackView);
        assertTrue(text(main, R.id.content).startsWith("After 20 exposures"));
    }
}
