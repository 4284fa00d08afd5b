/*
 * Draws a line chart of one child's saved well-being ratings. The constructor loads every
 * TotalScoreChild row from the database and keeps the rows whose nameChild equals the given name.
 * It parses each row's date string, sorts the rows by it, then plots each row's four scores as
 * four series at x = 1, 2, 3 and onward. The chart is built with AChartEngine and added to the
 * parentChart layout, and the same constructor also disables the activity's viewPages pager.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.childrating;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.TotalScoreChild;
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

public class ChartChildRatingView extends StackView{

	// chart margins
	int [] margins = new int[4];
	
	/**
	 * Instance of ChildRatingView 
	 */
	private ChildRatingView childRatingView;
	
	/**
	 * List chart's data
	 */
	private List<TotalScoreChild> data;
	/**
	 * Contructor
	 * @param context - the context
	 * @param parent - the PageView this is being used in
	 * @param nameChild:name child
	 * @param childRatingView:instance child Rating View
	 */
	public ChartChildRatingView(Context context, PageView parent, String nameChild, ChildRatingView childRatingView) {
		super(context, parent);
		this.childRatingView = childRatingView;
		setContentView(R.layout.view_chart_child_rating);
		// Casting the context to BaseViewActivity means this view only works inside that activity;
		// any other context throws ClassCastException here.
		ViewPager vp = (ViewPager) ((BaseViewActivity) context).findViewById(R.id.viewPages);
		vp.setEnabled(false);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtTime = (TextView) findViewById(R.id.txtTime);
		TextView txtStressed = (TextView) findViewById(R.id.txtStressed);
		TextView txtUpset = (TextView) findViewById(R.id.txtUpset);
		TextView txtHelpless = (TextView) findViewById(R.id.txtHelpless);
		TextView txtUncooperative = (TextView) findViewById(R.id.txtUncooperative);
		LinearLayout parentChart = (LinearLayout) findViewById(R.id.parentChart);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		FontUtil.getInstance(context).changeFont(btnTitle, txtTime, txtStressed, txtUpset, txtHelpless, txtUncooperative);
		DbAccessor<TotalScoreChild> db = new DbAccessor<TotalScoreChild>(context, TotalScoreChild.class);
			// If getData throws, data keeps this empty list, the isEmpty check below skips
			// plotting, and the chart is drawn with four empty series. The connection is closed in
			// finally on both paths.
			data = new ArrayList<TotalScoreChild>();
			try {
				// get data from database
				data = db.getData();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.closeConnection();
			}
				// Renderers are added in the same order as the series below: stressed, upset,
				// helpless, uncooperative. AChartEngine pairs renderer i with series i, so both
				// orders must change together. The colours are gray, yellow, red and black
				// respectively.
				XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();
				XYSeriesRenderer stressed = new XYSeriesRenderer();
				stressed.setLineWidth(5);
				stressed.setColor(getResources().getColor(R.color.gray));
				seriesRenderer.addSeriesRenderer(stressed);
				XYSeriesRenderer upset = new XYSeriesRenderer();
				upset.setLineWidth(5);
				upset.setColor(getResources().getColor(R.color.yellow));
				seriesRenderer.addSeriesRenderer(upset);
				XYSeriesRenderer helpless = new XYSeriesRenderer();
	            helpless.setLineWidth(5);
	            helpless.setColor(Color.RED);
	            seriesRenderer.addSeriesRenderer(helpless);
	            XYSeriesRenderer uncooperative = new XYSeriesRenderer();
	            uncooperative.setLineWidth(5);
	            uncooperative.setColor(Color.BLACK);
	            seriesRenderer.addSeriesRenderer(uncooperative);
	            XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	            // Each series gets an empty title; the legend is hidden below, so titles are never
	            // displayed.
	            XYSeries stressedXYSeries = new XYSeries("");
	            XYSeries upsetXYSeries = new XYSeries("");
	            XYSeries helplessXYSeries = new XYSeries("");
	            XYSeries uncooperativeXYSeries = new XYSeries("");
	            if (!data.isEmpty()) { 
					List<TotalScoreChild> listViewChart = new ArrayList<TotalScoreChild>();
	            	// Matching uses exact String.equals, so the stored name must equal the given
	            	// name character for character. ChildRatingView passes the trimmed text of its
	            	// child field.
	            	for(TotalScoreChild totalScoreChild: data){ // looking for the name of the child in the database
	            		if(totalScoreChild.nameChild.equals(nameChild))
	            			listViewChart.add(totalScoreChild);
	            	}
					// This is the same pattern ChildRatingView uses when saving: unpadded day and
					// month, then hours, minutes and seconds, all separated by hyphens. Rows saved
					// for a picked day carry a zero time and parse to midnight.
					SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy HH-mm-ss");
					try {
						for(int i =0; i< listViewChart.size(); i++)
							listViewChart.get(i).dateUtil = sdf.parse(listViewChart.get(i).date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// Sorting by the parsed Date puts rows in chronological order, so x = 1 is the
					// earliest rating. A row for a picked day, stored at midnight, sorts before
					// ratings saved later that same day with their clock time.
					Collections.sort(listViewChart, new Comparator<TotalScoreChild>() {
					    @Override
					    public int compare(TotalScoreChild lhs, TotalScoreChild rhs) {
					        return lhs.dateUtil.compareTo(rhs.dateUtil);
					    }
					});
					// With one row, the loop below adds only x = 1. This extra point at x = 1.3
					// carries the same four scores, giving each series two points and a flat
					// segment 0.3 wide.
					if(listViewChart.size() == 1){ // When there is only one entry, add a second point to draw a short line.
						stressedXYSeries.add(1.3, listViewChart.get(0).totalScoreYStressed);
						upsetXYSeries.add(1.3, listViewChart.get(0).totalScoreYUpset);
						helplessXYSeries.add(1.3, listViewChart.get(0).totalScoreYHelpless);
						uncooperativeXYSeries.add(1.3, listViewChart.get(0).totalScoreYUncooperative);
					}
					// Row i is plotted at x = i + 1 from its index after sorting, not from its
					// date, so points are evenly spaced whatever the time between ratings.
					for(int i =0; i< listViewChart.size(); i++){
						stressedXYSeries.add(i+1, listViewChart.get(i).totalScoreYStressed);
						upsetXYSeries.add(i+1, listViewChart.get(i).totalScoreYUpset);
						helplessXYSeries.add(i+1, listViewChart.get(i).totalScoreYHelpless);
						uncooperativeXYSeries.add(i+1, listViewChart.get(i).totalScoreYUncooperative);
					}
										
				}
				dataset.addSeries(stressedXYSeries);
	            dataset.addSeries(upsetXYSeries);
	            dataset.addSeries(helplessXYSeries);
	            dataset.addSeries(uncooperativeXYSeries);
            seriesRenderer.setAntialiasing(true);//hide jagged edges
            seriesRenderer.setPanEnabled(true, false);
            // Panning is allowed only horizontally and zoom is off. With the x range fixed to
            // 0..15 below, rows at x = 1 through 15 show at first and later ones are reached by
            // panning.
            seriesRenderer.setZoomEnabled(false, false);
            seriesRenderer.setYLabels(0);
            seriesRenderer.setXLabels(0);
            seriesRenderer.setMarginsColor(getResources().getColor(R.color.background_chart));
            seriesRenderer.setShowLegend(false);
            seriesRenderer.setMargins(margins);
            // The y range is fixed at 0 to 101 instead of being scaled to the data, so every visit
            // draws scores against the same scale.
            seriesRenderer.setYAxisMax(101);
            seriesRenderer.setYAxisMin(0);
            seriesRenderer.setXAxisMax(15);
            seriesRenderer.setXAxisMin(0);
            GraphicalView lineChartView = ChartFactory.getLineChartView(context, dataset, seriesRenderer);
            parentChart.addView(lineChartView,layoutParams);
	}

	/**
	 * Implement the method required by Framework that identifies the view
	 */
	@Override
	public String getScreenName() {
		// Returns null, so this view supplies no screen name.
		return null;
	}

}
