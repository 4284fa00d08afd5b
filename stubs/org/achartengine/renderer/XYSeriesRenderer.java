package org.achartengine.renderer;

import android.graphics.Color;

/**
 * Stand-in for achartengine's XYSeriesRenderer (not on Maven Central): the colour and width of one
 * line.
 */
public class XYSeriesRenderer {
	private int color = Color.BLUE;
	private float lineWidth = 1;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}
}
