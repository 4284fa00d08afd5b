/*
 * Draws a line chart of every stored parent rating, one line per feeling. The constructor does all
 * the work. It loads the TotalScoreParent rows from the database, parses each row's date string
 * and sorts the rows oldest first. It then places row i at x = i + 1 in four series and passes the
 * series, with four matching renderers, to achartengine, whose view fills the parentChart layout.
 * Nothing is rebuilt after construction, so a new instance is needed to show readings saved later.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.parentrating;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.TotalScoreParent;
import com.ems.framework.BaseViewActivity;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartParentRatingView extends StackView {

	private ParentRatingView parentRatingView;
	private List<TotalScoreParent> data;
	/**
	 * These stay at four zeros, so setMargins below gives the chart no margin on any side.
	 */
	int[] margins = new int[4];

	public ChartParentRatingView(Context context, PageView parent,
			ParentRatingView parentRatingView) {
		super(context, parent);
		this.parentRatingView = parentRatingView;
		setContentView(R.layout.view_chart_parent_rating);

		// Disable scroll Parent
		ViewPager viewPage = (ViewPager) ((BaseViewActivity) context)
				.findViewById(R.id.viewPages);
		viewPage.setEnabled(false);

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtTime = (TextView) findViewById(R.id.txtTime);
		TextView txtStressed = (TextView) findViewById(R.id.txtStressed);
		TextView txtAnxious = (TextView) findViewById(R.id.txtAnxious);
		TextView txtHelpless = (TextView) findViewById(R.id.txtHelpless);
		TextView txtFrustrated = (TextView) findViewById(R.id.txtFrustrated);

		LinearLayout parentChart = (LinearLayout) findViewById(R.id.parentChart);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// Change font for all textview
		FontUtil.getInstance(context).changeFont(btnTitle, txtTime,
				txtStressed, txtAnxious, txtHelpless, txtFrustrated);

		// Get data from database
		DbAccessor<TotalScoreParent> db = new DbAccessor<TotalScoreParent>(
				context, TotalScoreParent.class);
		// This starts as an empty list, so if getData throws, the chart is still built but has no
		// points.
		data = new ArrayList<TotalScoreParent>();
		try {
			data = db.getData();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.closeConnection();
		}

		// XYMultipleSeriesRenderer
		XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();
		// achartengine pairs renderers with series by index. These four (gray, yellow, red, black)
		// therefore color the stressed, anxious, helpless and frustrated series, which are added
		// in that order further down, and reordering either list changes which color a feeling
		// gets.
		XYSeriesRenderer simpleSeriesRenderer = new XYSeriesRenderer();
		// Set color, width line point series
		simpleSeriesRenderer.setLineWidth(5);
		simpleSeriesRenderer.setColor(getResources().getColor(R.color.gray));
		seriesRenderer.addSeriesRenderer(simpleSeriesRenderer);

		simpleSeriesRenderer = new XYSeriesRenderer();
		simpleSeriesRenderer.setLineWidth(5);
		simpleSeriesRenderer.setColor(getResources().getColor(R.color.yellow));
		seriesRenderer.addSeriesRenderer(simpleSeriesRenderer);

		simpleSeriesRenderer = new XYSeriesRenderer();
		simpleSeriesRenderer.setLineWidth(5);
		simpleSeriesRenderer.setColor(Color.RED);
		seriesRenderer.addSeriesRenderer(simpleSeriesRenderer);

		simpleSeriesRenderer = new XYSeriesRenderer();
		simpleSeriesRenderer.setLineWidth(5);
		simpleSeriesRenderer.setColor(Color.BLACK);
		seriesRenderer.addSeriesRenderer(simpleSeriesRenderer);

		XYMultipleSeriesDataset seriesDataSet = new XYMultipleSeriesDataset();

		XYSeries seriesStressed = new XYSeries("");
		XYSeries seriesAnxious = new XYSeries("");
		XYSeries seriesHelpless = new XYSeries("");
		XYSeries seriesFrustrated = new XYSeries("");

		// Parse stored dates so the entries can be sorted chronologically
		SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy HH-mm-ss");
		// The pattern matches both forms ParentRatingView saves: the current time when today is
		// kept, or the picked day followed by 00-00-00.
		try {
			for (int i = 0; i < data.size(); i++) {
				data.get(i).dateUtil = sdf.parse(data.get(i).date);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Ascending dateUtil order puts the oldest reading at x = 1, so each line reads left to
		// right in time.
		Collections.sort(data, new Comparator<TotalScoreParent>() {
			@Override
			public int compare(TotalScoreParent o1, TotalScoreParent o2) {
				return o1.dateUtil.compareTo(o2.dateUtil);
			};
		});
		// With exactly one reading, an extra point with the same values is added at x = 1.3.
		// Together with the loop's point at x = 1, each feeling then shows a short flat segment
		// instead of a single point.
		if (data.size() == 1) {
			seriesStressed.add(1.3, data.get(0).totalScoreYStressed);
			seriesAnxious.add(1.3, data.get(0).totalScoreYAnxious);
			seriesHelpless.add(1.3, data.get(0).totalScoreYHelpless);
			seriesFrustrated.add(1.3, data.get(0).totalScoreYFrustrated);
		}
		// Row i is drawn at x = i + 1 with its score as y, so three readings sit at x = 1, 2 and
		// 3.
		for (int i = 0; i < data.size(); i++) {
			seriesStressed.add(i + 1, data.get(i).totalScoreYStressed);
			seriesAnxious.add(i + 1, data.get(i).totalScoreYAnxious);
			seriesHelpless.add(i + 1, data.get(i).totalScoreYHelpless);
			seriesFrustrated.add(i + 1, data.get(i).totalScoreYFrustrated);
		}

		// Add XYSeries to seriesDataSet
		seriesDataSet.addSeries(seriesStressed);
		seriesDataSet.addSeries(seriesAnxious);
		seriesDataSet.addSeries(seriesHelpless);
		seriesDataSet.addSeries(seriesFrustrated);

		// config graph
		seriesRenderer.setAntialiasing(true); // để biểu đồ ko bị bể

		seriesRenderer.setPanEnabled(true, false); // ko cho kéo trục y
		seriesRenderer.setZoomEnabled(false, false); // ko cho zoom

		seriesRenderer.setYLabels(0); // ko hiện text y
		seriesRenderer.setXLabels(0); // ko hiện text x

		// Sét màu background biểu đồ
		seriesRenderer.setMarginsColor(getResources().getColor(
				R.color.background_chart));

		// xóa dòng kế biểu đồ "series 1"
		seriesRenderer.setShowLegend(false);

		// set margin biểu đồ
		seriesRenderer.setMargins(margins);

		// Config Axis
		seriesRenderer.setYAxisMax(101); // Giới hạn max trục y
		seriesRenderer.setYAxisMin(0); // Giới hạn min trục y

		// With x shown only from 0 to 15, readings past the fifteenth stay off screen until the
		// user pans horizontally, the only pan direction enabled above.
		seriesRenderer.setXAxisMax(15); // Giới hạn max trục x
		seriesRenderer.setXAxisMin(0); // Giới hạn min trục x

		// create chart
		GraphicalView chartView = ChartFactory.getLineChartView(context,
				seriesDataSet, seriesRenderer);
		// The chart view fills parentChart through the MATCH_PARENT layout params created earlier.
		parentChart.addView(chartView, layoutParams);
	}

	@Override
	public String getScreenName() {
		return null;
	}

}
