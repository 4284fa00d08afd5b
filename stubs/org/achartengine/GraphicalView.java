package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Stand-in for achartengine's GraphicalView (not on Maven Central): a plain line chart. On the
 * margins colour, each series is drawn as a line through its points in its renderer's colour and
 * width, scaled so the axis ranges fill the view inside its margins.
 */
public class GraphicalView extends View {
	private XYMultipleSeriesDataset dataset;
	private XYMultipleSeriesRenderer renderer;
	private Paint paint = new Paint();

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int[] margins = renderer.getMargins();
		float left = margins[1];
		float top = margins[0];
		float width = getWidth() - margins[1] - margins[3];
		float height = getHeight() - margins[0] - margins[2];
		double xRange = renderer.getXAxisMax() - renderer.getXAxisMin();
		double yRange = renderer.getYAxisMax() - renderer.getYAxisMin();
		canvas.drawColor(renderer.getMarginsColor());
		paint.setAntiAlias(renderer.isAntialiasing());
		paint.setStyle(Paint.Style.STROKE);
		// Only the series lines are drawn here; achartengine's line chart also draws axes and
		// labels by default.
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			XYSeries series = dataset.getSeriesAt(i);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			paint.setColor(seriesRenderer.getColor());
			paint.setStrokeWidth(seriesRenderer.getLineWidth());
			for (int j = 1; j < series.getItemCount(); j++) {
				canvas.drawLine(
						left + (float) ((series.getX(j - 1) - renderer.getXAxisMin()) / xRange * width),
						top + height - (float) ((series.getY(j - 1) - renderer.getYAxisMin()) / yRange * height),
						left + (float) ((series.getX(j) - renderer.getXAxisMin()) / xRange * width),
						top + height - (float) ((series.getY(j) - renderer.getYAxisMin()) / yRange * height),
						paint);
			}
		}
	}
}
