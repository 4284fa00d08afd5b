/*
 * Covers the app shell: first-launch seeding and icon saving, the rate prompt cycle over repeated
 * launches, the title bar arrow and back, the menu's website and share actions, and page listeners
 * on CustomizedViewPager. setUp runs tasks inline and tearDown resets paused AsyncTask state.
 * Launch counts persist across activities built within one test, which the rate tests rely on.
 */
package com.ems.childfeeding;

import static com.ems.childfeeding.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ems.childfeeding.dialog.MenuDialog;
import com.ems.childfeeding.dialog.RateDialog;
import com.ems.childfeeding.dialog.ShareDialog;
import com.ems.childfeeding.model.Problem;
import com.ems.childfeeding.model.Question;
import com.ems.childfeeding.model.Score;
import com.ems.childfeeding.view.dashboard.DashboardView;
import com.ems.childfeeding.view.dashboard.IntroPageView;
import com.ems.framework.CustomizedViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Start, rate prompt, title bar, menu and share. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() {
        runTasksInline();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void firstLaunchSeedsOnceSavesTheIconAndEndsOnTheDashboard() throws Exception {
        // Storage is marked mounted so the icon file can be written during startup.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start();

        assertEquals(35, stored(Question.class).size());
        assertEquals(35, stored(Problem.class).size());
        assertEquals(7, stored(Score.class).size());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ChildFeeding/app_icon.png").length() > 0);
        assertTrue(screen(main) instanceof DashboardView);
        assertTrue(text(main, R.id.txtContent).startsWith("This app has been developed"));
        assertEquals("Guide", text(main, R.id.btnGuide));
        assertEquals("Child Feeding Guide", text(main, R.id.txtTitleBar));

        // A second start must not seed again: the counts stay at 35, 35 and 7.
        start();
        assertEquals(35, stored(Question.class).size());
        assertEquals(35, stored(Problem.class).size());
        assertEquals(7, stored(Score.class).size());
    }

    /**
     * Each launch builds a fresh MainActivity. ShadowDialog is reset first, so dialog() can only
     * return a dialog shown by this launch.
     */
    private List<Dialog> rateDialogsAfterLaunches(int launches) {
        List<Dialog> shown = new ArrayList<Dialog>();
        for (int i = 0; i < launches; i++) {
            ShadowDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            if (dialog() instanceof RateDialog) {
                shown.add(dialog());
            }
        }
        return shown;
    }

    @Test
    public void everyFourthLaunchAsksForARatingUntilNoThanks() {
        // One prompt in four launches.
        List<Dialog> shown = rateDialogsAfterLaunches(4);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isShowing());

        // Remind Me closes the prompt and keeps the cycle, so four more launches bring exactly one
        // more prompt.
        tap(shown.get(0), R.id.btnRemind);
        assertFalse(shown.get(0).isShowing());
        shown = rateDialogsAfterLaunches(4);
        assertEquals(1, shown.size());

        tap(shown.get(0), R.id.btnNoThank);
        // No Thanks ends the prompts: eight more launches show none.
        assertEquals(0, rateDialogsAfterLaunches(8).size());
    }

    @Test
    public void rateUsOpensTheMarket() {
        // Three launches first, so the next launch is the fourth and shows the prompt.
        rateDialogsAfterLaunches(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(dialog(), R.id.btnRateUs);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.ems.childfeeding", market.getDataString());
    }

    @Test
    public void guideShowsTheArrowAndTheTitleGoesBack() {
        MainActivity main = start();
        // The arrow is hidden on the dashboard and shows only once a page has been pushed.
        assertEquals(View.GONE, main.arrow.getVisibility());

        tap(main, R.id.btnGuide);
        assertTrue(screen(main) instanceof IntroPageView);
        assertEquals(View.VISIBLE, main.arrow.getVisibility());

        tap(main, R.id.txtTitleBar);
        assertTrue(screen(main) instanceof DashboardView);
        assertEquals(View.GONE, main.arrow.getVisibility());

        // With nothing left to pop, back is the activity's own
        assertFalse(main.getPages().get(0).showBack());
    }

    @Test
    public void menuOpensTheWebsiteAndSharesByEmail() {
        MainActivity main = start();
        tap(main, R.id.btnMenu);
        assertTrue(dialog() instanceof MenuDialog);
        tap(dialog(), R.id.btnVisitWebsite);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.mealtime-help.example", web.getDataString());

        tap(main, R.id.btnMenu);
        tap(dialog(), R.id.btnShare);
        Dialog share = dialog();
        assertTrue(share instanceof ShareDialog);
        tap(share, R.id.btnShareEmail);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The email carries the share_message string resource, and the share dialog closes once
        // email is chosen.
        assertEquals(main.getString(R.string.share_message), email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(share.isShowing());
    }

    @Test
    public void aRemovedPageListenerHearsNoMore() {
        CustomizedViewPager pager = new CustomizedViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        final List<String> heard = new ArrayList<String>();
        ViewPager.SimpleOnPageChangeListener kept = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                heard.add("kept " + position);
            }
        };
        ViewPager.SimpleOnPageChangeListener removed = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                heard.add("removed " + position);
            }
        };
        // Both the listener set with setOnPageChangeListener and the added one are told of page 1,
        // the set one first. After removal, only the set one hears page 0.
        pager.setOnPageChangeListener(kept);
        pager.addOnPageChangeListener(removed);
        pager.setCurrentItem(1);
        pager.removeOnPageChangeListener(removed);
        pager.setCurrentItem(0);
        assertEquals(List.of("kept 1", "removed 1", "kept 0"), heard);
    }
}
