package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for achartengine's XYMultipleSeriesRenderer (not on Maven Central). It keeps what the
 * plain line chart of GraphicalView draws: one renderer per series, the axis ranges, the margins
 * and their colour. The stand-in draws no labels or legend and neither pans nor zooms, so those
 * settings are accepted and ignored.
 */
public class XYMultipleSeriesRenderer {
	private List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	/**
	 * An axis limit that is never set stays 0 here, whereas achartengine fits an unset limit to
	 * the data.
	 */
	private double xAxisMin, xAxisMax, yAxisMin, yAxisMax;
	private int marginsColor = Color.WHITE;
	/**
	 * Margins start at zero here, not at achartengine's default margins.
	 */
	private int[] margins = new int[4];
	private boolean antialiasing;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}

	public void setXLabels(int count) {
	}

	public void setYLabels(int count) {
	}

	public void setShowLegend(boolean show) {
	}

	public boolean isAntialiasing() {
		return antialiasing;
	}

	public void setAntialiasing(boolean antialiasing) {
		this.antialiasing = antialiasing;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void setMarginsColor(int color) {
		this.marginsColor = color;
	}

	/**
	 * Top, left, bottom, right, in pixels.
	 */
	public int[] getMargins() {
		return margins;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMin(double min) {
		this.xAxisMin = min;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setXAxisMax(double max) {
		this.xAxisMax = max;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMin(double min) {
		this.yAxisMin = min;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setYAxisMax(double max) {
		this.yAxisMax = max;
	}
}
