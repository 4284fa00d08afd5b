/*
 * DbAccessor stores the int and String fields but not the Date. For example, a rating for 10
 * January 2024 at midnight is stored with date "10-1-2024 00-00-00", and each of the four ratings
 * is kept as its own int.
 */
package com.ems.childfeeding.model;

import java.util.Date;

/**
 * One child well-being rating. date is "d-M-yyyy HH-mm-ss"; dateUtil is its parsed form, set by
 * the chart and not stored.
 */
public class TotalScoreChild {
	public int id;
	public String nameChild;
	public String date;
	public int totalScoreYStressed;
	public int totalScoreYHelpless;
	public int totalScoreYUpset;
	public int totalScoreYUncooperative;
	public Date dateUtil;
	public boolean isNewObject = true;

	public TotalScoreChild() {
	}

	public TotalScoreChild(String nameChild, String date, int stressed, int helpless, int upset,
			int uncooperative) {
		this.nameChild = nameChild;
		this.date = date;
		this.totalScoreYStressed = stressed;
		this.totalScoreYHelpless = helpless;
		this.totalScoreYUpset = upset;
		this.totalScoreYUncooperative = uncooperative;
	}
}
