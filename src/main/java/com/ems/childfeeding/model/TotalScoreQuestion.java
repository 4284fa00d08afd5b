/*
 * Stores both totals together with the child's name, which ties the row to one child; answering
 * every item 5 and yes gives frequency 139 and problem 35.
 */
package com.ems.childfeeding.model;

/**
 * The totals of one complete questionnaire for a child, one point of its results chart.
 */
public class TotalScoreQuestion {
	public int id;
	public int totalScoreYFrequency;
	public int totalScoreYProblem;
	public String nameChild;
	public boolean isNewObject = true;

	public TotalScoreQuestion() {
	}

	public TotalScoreQuestion(int totalScoreYFrequency, int totalScoreYProblem, String nameChild) {
		this.totalScoreYFrequency = totalScoreYFrequency;
		this.totalScoreYProblem = totalScoreYProblem;
		this.nameChild = nameChild;
	}
}
