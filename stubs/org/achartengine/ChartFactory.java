package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for achartengine's ChartFactory (not on Maven Central). Only line charts are made.
 */
public class ChartFactory {

	public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		// Unlike achartengine, which throws, this does not compare the series counts of the
		// dataset and the renderer.
		return new GraphicalView(context, dataset, renderer);
	}
}
