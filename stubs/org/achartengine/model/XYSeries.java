package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for achartengine's XYSeries (a chart library that is not on Maven Central): the points
 * of one line, in the order they were added.
 */
public class XYSeries {
	private List<double[]> points = new ArrayList<double[]>();

	/**
	 * The title is dropped here; achartengine keeps it for getTitle.
	 */
	public XYSeries(String title) {
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
