/*
 * The two-argument constructor leaves id at 0 and isNewObject true, so the first save inserts a
 * row.
 */
package com.ems.childfeeding.model;

/**
 * A pair of questionnaire scores; -1 means not scored yet.
 */
public class Score {
	public int id;
	public int scoreFrequency;
	public int scoreProblem;
	public boolean isNewObject = true;

	public Score() {
	}

	public Score(int scoreFrequency, int scoreProblem) {
		this.scoreFrequency = scoreFrequency;
		this.scoreProblem = scoreProblem;
	}
}
