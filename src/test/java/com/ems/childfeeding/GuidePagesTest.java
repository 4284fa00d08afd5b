/*
 * Walks the guide: the intro buttons, the five feeding pitfalls with their tabbed groups and
 * detail pages, and the tips pages with their numbered rows. setUp runs tasks inline, starts the
 * app and opens the guide. Every test moves forward with taps and back with the title bar,
 * checking screen types and texts. The rows helper reads the numbered rows that pages build at run
 * time, and tapRow clicks list entries.
 */
package com.ems.childfeeding;

import static com.ems.childfeeding.AppDriver.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ems.childfeeding.view.dashboard.IntroPageView;
import com.ems.childfeeding.view.start.StartMenuView;
import com.ems.childfeeding.view.start.fivecommon.foodasareward.FoodAsARewardWhyChid;
import com.ems.childfeeding.view.start.fivecommon.foodrefusal.FoodRefusalWhatToDoChild;
import com.ems.childfeeding.view.start.fivecommon.pressure.PressureToEatView;
import com.ems.childfeeding.view.start.fivecommon.unhealthy.UnhealthyFoodPrefView;
import com.ems.childfeeding.view.start.fivecommon.unhealthy.UnhealthyFoodPrefWhatToDoChild;
import com.ems.framework.AbsStackView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The guide, the five pitfalls and the tips pages. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        runTasksInline();
        main = start();
        tap(main, R.id.btnGuide);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private void back() {
        tap(main, R.id.txtTitleBar);
    }

    /** The texts of the numbered rows a page builds in layoutContent: "1 - text", ... */
    private List<String> rows(int container) {
        List<String> rows = new ArrayList<String>();
        ViewGroup content = main.findViewById(container);
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            // Only LinearLayouts with exactly two children count as rows, so headings and other
            // views are skipped. The two texts are joined, e.g. "1 - " and "Won’t try new foods"
            // become "1 - Won’t try new foods".
            if (row instanceof LinearLayout && ((LinearLayout) row).getChildCount() == 2) {
                rows.add(((TextView) ((LinearLayout) row).getChildAt(0)).getText() + ""
                        + ((TextView) ((LinearLayout) row).getChildAt(1)).getText());
            }
        }
        return rows;
    }

    private View tapRow(int list, int position) {
        ListView listView = main.findViewById(list);
        // The row is made straight from the adapter with no view to reuse, then clicked through
        // the ListView so the page's item listener runs. idle lets any work the click posted
        // finish. The row is returned so callers can check its arrow.
        View row = listView.getAdapter().getView(position, null, listView);
        listView.performItemClick(row, position, position);
        idle();
        return row;
    }

    @Test
    public void introButtonsOpenTheirPages() {
        tap(main, R.id.btnWhoIsThisAppFor);
        LinearLayout content = main.findViewById(R.id.layoutContent);
        assertEquals("You might find this app useful if you:", ((TextView) content.getChildAt(0)).getText());
        assertTrue(rows(R.id.layoutContent).contains("1 - Won’t try new foods"));
        back();

        // The three arrays run in parallel, pairing each intro button with the view it fills and
        // the start of that text. Who We Are fills txtContent1, the others txtContent.
        int[] buttons = { R.id.btnAboutThisApp, R.id.btnWhoWeAre, R.id.btnHowWeCanHelp, R.id.btnDisclaimer };
        int[] texts = { R.id.txtContent, R.id.txtContent1, R.id.txtContent, R.id.txtContent };
        String[] starts = { "Feeding children can be challenging", "This app has been developed by specialist",
                "Our aim is to educate parents", "The information and tools presented in this app" };
        for (int i = 0; i < buttons.length; i++) {
            tap(main, buttons[i]);
            assertTrue(text(main, texts[i]), text(main, texts[i]).startsWith(starts[i]));
            back();
            assertTrue(screen(main) instanceof IntroPageView);
        }

        tap(main, R.id.btnStart);
        assertTrue(screen(main) instanceof StartMenuView);
        assertEquals("My Profile", text(main, R.id.btnMyProfile));
    }

    @Test
    public void pitfallTabsSwitchGroupsAndRowsOpenTheirDetails() {
        tap(main, R.id.btnStart);
        tap(main, R.id.btn5CommonFeedingPitfalls);
        assertTrue(text(main, R.id.txtContentFiveCommon).startsWith("Below are five"));

        tap(main, R.id.btnFoodRefusal);
        assertEquals("Food refusal", text(main, R.id.btnTitle));
        View what = main.findViewById(R.id.groupWhat), why = main.findViewById(R.id.groupWhy),
                whatToDo = main.findViewById(R.id.groupWhatToDo);
        assertEquals(View.VISIBLE, what.getVisibility());
        assertEquals(View.GONE, why.getVisibility());
        assertTrue(rows(R.id.layoutContentWhat).get(0).startsWith("- Is a normal development response"));
        tap(main, R.id.btnWhy);
        assertEquals(View.GONE, what.getVisibility());
        assertEquals(View.VISIBLE, why.getVisibility());
        assertEquals(View.GONE, whatToDo.getVisibility());
        tap(main, R.id.btnWhatToDo);
        assertEquals(View.GONE, why.getVisibility());
        assertEquals(View.VISIBLE, whatToDo.getVisibility());
        // Position 1 is the second entry, so its detail page numbers itself "2 - ".
        tapRow(R.id.lvWhatTodo, 1);
        assertTrue(screen(main) instanceof FoodRefusalWhatToDoChild);
        assertEquals("2 - ", text(main, R.id.txtNumber));
        assertTrue(text(main, R.id.txtDesc).startsWith("Relax the pressure."));
        assertTrue(text(main, R.id.txtContent).startsWith("Try to be objective"));
        back();
        back();

        tap(main, R.id.btnPressureToEat);
        tap(main, R.id.btnWhatToDo);
        // On Pressure to eat, row 1 has no arrow and tapping it leaves the page unchanged. Row 0
        // has the arrow and opens its detail.
        View second = tapRow(R.id.lvWhatTodo, 1);
        assertEquals(View.GONE, second.findViewById(R.id.imgArrow).getVisibility());
        assertTrue(screen(main) instanceof PressureToEatView);
        View first = tapRow(R.id.lvWhatTodo, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgArrow).getVisibility());
        assertEquals("1 - ", text(main, R.id.txtNumber));
        back();
        back();

        tap(main, R.id.btnUnhealthy);
        tap(main, R.id.btnWhatToDo);
        // On Unhealthy, row 3 likewise opens nothing while row 2 opens the third detail.
        tapRow(R.id.lvWhatTodo, 3);
        assertTrue(screen(main) instanceof UnhealthyFoodPrefView);
        tapRow(R.id.lvWhatTodo, 2);
        assertTrue(screen(main) instanceof UnhealthyFoodPrefWhatToDoChild);
        assertEquals("3 - ", text(main, R.id.txtNumber));
        back();
        back();

        tap(main, R.id.btnFoodAsAReward);
        assertEquals("Food as a reward", text(main, R.id.btnTitle));
        tap(main, R.id.btnWhy);
        tapRow(R.id.lvWhy, 2);
        assertTrue(screen(main) instanceof FoodAsARewardWhyChid);
        assertEquals("Why", text(main, R.id.txtTitle));
        assertEquals("3 - ", text(main, R.id.txtNumber));
        assertEquals("Increased liking for reward foods", text(main, R.id.txtDesc));
        back();
        back();

        tap(main, R.id.btnRestriction);
        assertEquals("Restriction", text(main, R.id.btnTitle));
        assertTrue(text(main, R.id.txtTitleWhy).startsWith("Overt restriction makes a food"));
    }

    @Test
    public void tipsPagesListTheirNumberedRows() {
        tap(main, R.id.btnStart);
        tap(main, R.id.btnTipsAndTools);
        tap(main, R.id.btnWaysToIncrease);
        int[] buttons = { R.id.btnPlay, R.id.btnGrow, R.id.btnRead, R.id.btnShop, R.id.btnEducate, R.id.btnCook,
                R.id.btnEat, R.id.btnBeProactive };
        // Rows per tips page, in the same order as buttons. The last row must start with its
        // count, e.g. Cook has 3 rows, the last starting "3 - ".
        int[] counts = { 4, 2, 1, 2, 2, 3, 4, 1 };
        for (int i = 0; i < buttons.length; i++) {
            // The menu screen is kept before the tap to prove that the tap pushed a different
            // screen.
            AbsStackView menu = screen(main);
            tap(main, buttons[i]);
            assertNotSame(menu, screen(main));
            List<String> rows = rows(R.id.layoutContent);
            assertEquals(counts[i], rows.size());
            assertTrue(rows.get(counts[i] - 1), rows.get(counts[i] - 1).startsWith(counts[i] + " - "));
            back();
        }
        // Leaves the ways-to-increase list for the tips and tools menu, where the non-food and
        // analysis buttons live.
        back();

        tap(main, R.id.btnNonFood);
        List<String> ideas = rows(R.id.layoutContent);
        assertEquals(6, ideas.size());
        assertTrue(ideas.get(5).startsWith("6 - "));
        back();

        tap(main, R.id.btnWhenWhereWhyWhat);
        assertTrue(text(main, R.id.txtContentExampleAnalysis).contains("When: Often at around 3pm."));
    }
}
