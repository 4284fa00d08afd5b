/*
 * DbAccessor keeps all three int fields as columns and sets isNewObject to false once the answer
 * is saved or loaded.
 */
package com.ems.childfeeding.model;

/**
 * The frequency answer to one questionnaire item. The id is the item number, 1 to 35, and
 * question_check is 1 once the item has been answered.
 */
public class Question {
	public int id;
	public int question;
	public int question_check;
	public boolean isNewObject = true;

	public Question() {
	}

	public Question(int id, int question, int question_check) {
		this.id = id;
		this.question = question;
		this.question_check = question_check;
	}
}
