package com.ems.childfeeding;

import static com.ems.childfeeding.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ems.childfeeding.customview.ItemQuestion;
import com.ems.childfeeding.dialog.NotifyDialog;
import com.ems.childfeeding.model.Question;
import com.ems.childfeeding.model.TotalScoreChild;
import com.ems.childfeeding.model.TotalScoreParent;
import com.ems.childfeeding.model.TotalScoreQuestion;
import com.gzone.database.DbHelper;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** The questionnaire, the two well-being ratings and their charts. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        runTasksInline();
        main = startWithChildren("Tom", "Sue");
        // Every test begins on the screen this button opens.
        tap(main, R.id.btnWhatHelpDoINeed);
    }

    @After
    public void tearDown() {
        // Puts back the normal executor so that inline tasks do not carry over into other test
        // classes.
        ShadowPausedAsyncTask.reset();
    }

    private String dialogTitle() {
        // Both helpers read the most recent dialog, so they describe whatever the last tap showed.
        return ((TextView) dialog().findViewById(R.id.txtMissInfo)).getText().toString();
    }

    private String dialogText() {
        return ((TextView) dialog().findViewById(R.id.txtContent)).getText().toString();
    }

    private void selectChild(int item, String name) {
        // Opens the child chooser, then taps the row that shows that name.
        tap(main, item);
        tapText(main.findViewById(R.id.layoutContent), name);
    }

    private XYMultipleSeriesDataset chart() {
        // While a chart is shown, the pager must be disabled; the chart view is the first child of
        // parentChart.
        assertFalse(main.getViewPager().isEnabled());
        return ((GraphicalView) ((ViewGroup) main.findViewById(R.id.parentChart)).getChildAt(0)).getDataset();
    }

    /** The y values of a series, from x = 1 on. */
    private String line(XYSeries series) {
        StringBuilder ys = new StringBuilder();
        for (int i = 0; i < series.getItemCount(); i++) {
            // Only points with a whole-number x are kept, so a series can hold more points than
            // line shows; in the child test, two points give "5".
            if (series.getX(i) == Math.rint(series.getX(i))) {
                ys.append(ys.length() > 0 ? " " : "").append((int) series.getY(i));
            }
        }
        return ys.toString();
    }

    /** Taps the same frequency button and yes (or no) on every item, but the skipped one. */
    private void answerAll(int frequencyButton, boolean problem, int skipped) {
        // The question views are children of the first child of layoutContentQuestion; children
        // that are not ItemQuestion are passed over.
        ViewGroup items = (ViewGroup) ((ViewGroup) main.findViewById(R.id.layoutContentQuestion)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            // A skipped index of -1 matches no child, so every item gets answered.
            if (items.getChildAt(i) instanceof ItemQuestion && i != skipped) {
                items.getChildAt(i).findViewById(frequencyButton).performClick();
                items.getChildAt(i).findViewById(problem ? R.id.btnYes : R.id.btnNo).performClick();
            }
        }
    }

    @Test
    public void questionnaireScoresSavesAndResets() throws Exception {
        tap(main, R.id.btnQuestion);
        // There are 36 child views; answerAll acts only on the ItemQuestion ones among them.
        assertEquals(36, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.layoutContentQuestion)).getChildAt(0))
                .getChildCount());
        // With no child chosen, submit only shows this message.
        tap(main, R.id.btnSubmit);
        assertEquals("Please select a child before submitting results.", dialogText());

        selectChild(R.id.ItemNameChild, "Tom");
        assertEquals("Tom", text(main, R.id.txtName));
        // Child 7 is left unanswered, so the submit below is refused and nothing is stored.
        answerAll(R.id.btn5, true, 7);
        tap(main, R.id.btnSubmit);
        assertEquals("Missing Answers", dialogTitle());
        assertTrue(stored(TotalScoreQuestion.class).isEmpty());

        // Scores run 5 to 1 on the nine reversed items: 26 x 5 + 9 x 1 = 139 > 77
        answerAll(R.id.btn5, true, -1);
        tap(main, R.id.btnSubmit);
        assertEquals("Feedback", dialogTitle());
        assertTrue(dialogText().contains("require the attention of a medical professional"));
        TotalScoreQuestion saved = stored(TotalScoreQuestion.class).get(0);
        assertEquals(139, saved.totalScoreYFrequency);
        // Answering yes to every item gives a problem total of 35, one per item.
        assertEquals(35, saved.totalScoreYProblem);
        assertEquals("Tom", saved.nameChild);
        // After a saved submit every answer is unchecked again, ready for the next questionnaire.
        for (Question question : stored(Question.class)) {
            assertEquals(0, question.question_check);
        }

        // 26 x 1 + 9 x 5 = 71
        answerAll(R.id.btn1, false, -1);
        tap(main, R.id.btnSubmit);
        assertTrue(dialogText().contains("not clinically-significant"));
        assertEquals(71, stored(TotalScoreQuestion.class).get(1).totalScoreYFrequency);
        assertEquals(0, stored(TotalScoreQuestion.class).get(1).totalScoreYProblem);

        tap(main, R.id.btnViewResults);
        XYMultipleSeriesDataset chart = chart();
        // Series 0 holds the problem totals and series 1 the frequency totals, one point per saved
        // questionnaire in saving order: 35 then 0, and 139 then 71.
        assertEquals("35 0", line(chart.getSeriesAt(0)));
        assertEquals("139 71", line(chart.getSeriesAt(1)));
    }

    private void rate(int[] seekBars, int... values) {
        // Bars and values are paired by index, so values needs at least as many entries as
        // seekBars.
        for (int i = 0; i < seekBars.length; i++) {
            ((SeekBar) main.findViewById(seekBars[i])).setProgress(values[i]);
        }
    }

    @Test
    public void parentRatingsNeedAllFourAndChartByDate() throws Exception {
        tap(main, R.id.btnParentRating);
        int[] bars = { R.id.seekbarStressed, R.id.seekbarAnxious, R.id.seekbarHelpless, R.id.seekbarFrustrated };
        // Only three of the four bars are set and no date is picked, so submit is refused and no
        // row is saved.
        rate(new int[] { bars[0], bars[1], bars[2] }, 10, 20, 30);
        tap(main, R.id.btnSubmit);
        assertEquals("Missing Answers", dialogTitle());
        assertTrue(stored(TotalScoreParent.class).isEmpty());

        tap(main, R.id.ItemDate);
        pickDate(2024, 0, 10);
        rate(bars, 10, 20, 30, 40);
        tap(main, R.id.btnSubmit);
        assertEquals("Thank you", dialogTitle());
        TotalScoreParent saved = stored(TotalScoreParent.class).get(0);
        // January is month 0 in pickDate but 1 in the stored date, and the time is midnight.
        assertEquals("10-1-2024 00-00-00", saved.date);
        assertEquals(20, saved.totalScoreYAnxious);
        assertEquals(30, saved.totalScoreYHelpless);
        // A successful submit resets the bars, so submitting again straight away is refused as
        // incomplete.
        assertEquals(0, ((SeekBar) main.findViewById(R.id.seekbarStressed)).getProgress());
        tap(main, R.id.btnSubmit);
        assertEquals("Missing Answers", dialogTitle());

        tap(main, R.id.ItemDate);
        // 2 January comes before the 10 January rating that was saved first.
        pickDate(2024, 0, 2);
        rate(bars, 50, 60, 70, 80);
        tap(main, R.id.btnSubmit);

        tap(main, R.id.btnViewResults);
        XYMultipleSeriesDataset chart = chart();
        // Points are charted by date, not by saving order: the 2 January values, 50 to 80, come
        // before the 10 January ones, 10 to 40.
        assertEquals("50 10", line(chart.getSeriesAt(0)));
        assertEquals("60 20", line(chart.getSeriesAt(1)));
        assertEquals("70 30", line(chart.getSeriesAt(2)));
        assertEquals("80 40", line(chart.getSeriesAt(3)));
    }

    @Test
    public void childRatingsAreChartedForTheirChildOnly() throws Exception {
        tap(main, R.id.btnChildRating);
        int[] bars = { R.id.seekbarStressed, R.id.seekbarHelpless, R.id.seekbarUpset, R.id.seekbarUncooperative };
        rate(bars, 10, 20, 30, 40);
        tap(main, R.id.btnSubmit);
        // The ratings are set, but no child has been chosen yet.
        assertEquals("Please select a child before submitting results.", dialogText());

        selectChild(R.id.ItemChild, "Sue");
        // Sue's rating is saved first, with the bars still at 10 to 40, so Tom's row ends up at
        // index 1.
        tap(main, R.id.btnSubmit);
        selectChild(R.id.ItemChild, "Tom");
        rate(bars, 5, 6, 7, 8);
        tap(main, R.id.btnSubmit);
        TotalScoreChild tom = stored(TotalScoreChild.class).get(1);
        assertEquals("Tom", tom.nameChild);
        assertEquals(6, tom.totalScoreYHelpless);
        assertEquals(7, tom.totalScoreYUpset);

        tap(main, R.id.btnViewResults);
        XYMultipleSeriesDataset chart = chart();
        // Tom is the selected child, so only his rating is charted: 5 for stressed and 8 for
        // uncooperative, with Sue's 10 and 40 absent.
        assertEquals("5", line(chart.getSeriesAt(0)));
        // The series holds two points even though line shows only the one with a whole-number x.
        assertEquals(2, chart.getSeriesAt(0).getItemCount());
        assertEquals("8", line(chart.getSeriesAt(3)));
    }

    @Test
    public void aChildRatingThatCannotBeSavedIsKept() throws Exception {
        tap(main, R.id.btnChildRating);
        selectChild(R.id.ItemChild, "Tom");
        rate(new int[] { R.id.seekbarStressed, R.id.seekbarHelpless, R.id.seekbarUpset, R.id.seekbarUncooperative },
                5, 6, 7, 8);
        DbHelper helper = new DbHelper(main);
        // Dropping the table through a separate helper makes the app's save fail when submit is
        // tapped.
        helper.getConnection().execSQL("DROP TABLE TotalScoreChild");
        helper.closeConnection();
        tap(main, R.id.btnSubmit);
        assertEquals("Error", dialogTitle());
        // The failed save leaves the ratings on the bars, unlike the reset that follows a
        // successful save.
        assertEquals(7, ((SeekBar) main.findViewById(R.id.seekbarUpset)).getProgress());
    }
}
