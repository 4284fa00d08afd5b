/*
 * Shows a line chart of one child's stored questionnaire totals; QuestionsView pushes it onto the
 * view stack when results are viewed. The constructor does all the work. It disables the page
 * pager and reads every TotalScoreQuestion row. It keeps the rows whose nameChild equals the given
 * name and plots their problem and frequency totals as two series, with x = 1, 2, 3… in saved
 * order. Renderers are matched to series by the order they are added, so the black renderer draws
 * problem totals and the red one draws frequency totals.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.question;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.TotalScoreQuestion;
import com.ems.framework.BaseViewActivity;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartQuestionView extends StackView {
    private List<TotalScoreQuestion> data;
    private QuestionsView questionsView;
    /**
     * All four entries stay 0, so setMargins gives the chart no margin on any side.
     */
    int[] margins = new int[4];

    public ChartQuestionView(Context context, PageView parent, String name, QuestionsView questionsView) {
        super(context, parent);
        this.questionsView = questionsView;
        setContentView(R.layout.view_chart_feeding_assessment_result);

        ViewPager vp = (ViewPager) ((BaseViewActivity) context).findViewById(R.id.viewPages);
        // Status disable ViewPager when add view StackView
        vp.setEnabled(false);

        TextView btnTitle, txt150, txt75, txt0, txtTime, txtDotProblem, txtDotFrequency;
        btnTitle = (TextView) findViewById(R.id.btnTitle);
        txt150 = (TextView) findViewById(R.id.txt150);
        txt75 = (TextView) findViewById(R.id.txt75);
        txt0 = (TextView) findViewById(R.id.txt0);
        txtTime = (TextView) findViewById(R.id.txtTime);
        txtDotProblem = (TextView) findViewById(R.id.txtDotProblem);
        txtDotFrequency = (TextView) findViewById(R.id.txtDotFrequency);

        LinearLayout parentChart = (LinearLayout) findViewById(R.id.parentChart);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        FontUtil.getInstance(context).changeFont(
                btnTitle, txt150, txt75, txt0, txtTime, txtDotProblem, txtDotFrequency);

        DbAccessor<TotalScoreQuestion> db = new DbAccessor<>(context, TotalScoreQuestion.class);

        // Add Data TotalScoreQuestion
        data = new ArrayList<>();
        // If reading fails, the exception is only printed and data keeps the empty list made just
        // before, so the chart is drawn with no points; the connection is closed either way.
        try {
            data = db.getData();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.closeConnection();
        }

        XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

        XYSeriesRenderer renderer1 = new XYSeriesRenderer();
        renderer1.setLineWidth(5);
        renderer1.setColor(Color.BLACK);
        mRenderer.addSeriesRenderer(renderer1);

        XYSeriesRenderer renderer2 = new XYSeriesRenderer();
        renderer2.setLineWidth(5);
        renderer2.setColor(Color.RED);
        mRenderer.addSeriesRenderer(renderer2);

        XYMultipleSeriesDataset series = new XYMultipleSeriesDataset();

        // Both series have empty titles; the legend is switched off further down.
        XYSeries problemSeries = new XYSeries("");
        XYSeries frequencySeries = new XYSeries("");

        // Adding data to Problem and Frequency Series
        if (!data.isEmpty()) {
            // Rows keep the order getData returns, and that order becomes each point's x position.
            List<TotalScoreQuestion> listViewChart = new ArrayList<>();//lay danh sach theo ten
            for (TotalScoreQuestion scoreQuestion : data) {
                if (scoreQuestion.nameChild.equals(name)) {
                    listViewChart.add(scoreQuestion);
                }
            }
            // With exactly one saved result, an extra point with the same values is added at x =
            // 1.3 before the point at x = 1, so each series holds two points instead of one.
            if (listViewChart.size() == 1) {
                problemSeries.add(1.3, listViewChart.get(0).totalScoreYProblem);
                frequencySeries.add(1.3, listViewChart.get(0).totalScoreYFrequency);
            }
            // Example: three saved results for the child give points at x = 1, 2 and 3; because
            // the x range is fixed at 0–15 below, results after the fifteenth lie outside the
            // first view and are reached only by horizontal panning.
            for (int i = 0; i < listViewChart.size(); i++) {
                problemSeries.add(i + 1, listViewChart.get(i).totalScoreYProblem);
                frequencySeries.add(i + 1, listViewChart.get(i).totalScoreYFrequency);
            }
        }
        series.addSeries(problemSeries);
        series.addSeries(frequencySeries);

        // Only horizontal panning is allowed, and zoom is off on both axes.
        mRenderer.setPanEnabled(true, false);
        mRenderer.setZoomEnabled(false, false);
        // Label counts of zero hide the chart's own axis labels.
        mRenderer.setYLabels(0);
        mRenderer.setXLabels(0);
        mRenderer.setMarginsColor(getResources().getColor(R.color.background_chart));
        mRenderer.setShowLegend(false);
        mRenderer.setMargins(margins);

        // Both axis ranges are fixed rather than fitted to the data: y runs from 0 to 176 and x
        // from 0 to 15.
        mRenderer.setYAxisMax(176);
        mRenderer.setYAxisMin(0);
        mRenderer.setXAxisMax(15);
        mRenderer.setXAxisMin(0);

        // The chart view is added with FILL_PARENT on both sides, so it fills parentChart.
        GraphicalView mChartView = ChartFactory.getLineChartView(context, series, mRenderer);
        parentChart.addView(mChartView, layoutParams);
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
