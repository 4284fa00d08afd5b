/*
 * Works like the child rating but with no child name: one row per parent rating. Picking 10
 * January 2024 stores "10-1-2024 00-00-00", and the four ratings are kept exactly as entered.
 */
package com.ems.childfeeding.model;

import java.util.Date;

/**
 * One parent well-being rating. date is "d-M-yyyy HH-mm-ss"; dateUtil is its parsed form, set by
 * the chart and not stored.
 */
public class TotalScoreParent {
	public int id;
	public String date;
	public int totalScoreYStressed;
	public int totalScoreYAnxious;
	public int totalScoreYHelpless;
	public int totalScoreYFrustrated;
	public Date dateUtil;
	public boolean isNewObject = true;

	public TotalScoreParent() {
	}

	public TotalScoreParent(String date, int stressed, int anxious, int helpless, int frustrated) {
		this.date = date;
		this.totalScoreYStressed = stressed;
		this.totalScoreYAnxious = anxious;
		this.totalScoreYHelpless = helpless;
		this.totalScoreYFrustrated = frustrated;
	}
}
