/*
 * DbAccessor stores all three int fields as columns; isNewObject tells it whether to insert this
 * answer or update its row.
 */
package com.ems.childfeeding.model;

/**
 * The yes (1) or no (0) answer to "is this a problem for you" for one questionnaire item. The id
 * is the item number, and problem_check is 1 once the item has been answered.
 */
public class Problem {
	public int id;
	public int problem;
	public int problem_check;
	public boolean isNewObject = true;

	public Problem() {
	}

	public Problem(int id, int problem, int problem_check) {
		this.id = id;
		this.problem = problem;
		this.problem_check = problem_check;
	}
}
