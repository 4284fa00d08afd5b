/*
 * A single questionnaire item: it inflates the question layout into itself, shows the label, and
 * turns the five scale buttons and the yes/no pair into toggles. A click highlights the chosen
 * button, works out a score and writes it at once through a new DbAccessor, so nothing is held
 * back for a later save. The item's number, parsed from the start of the label, goes into every
 * stored record, and a fixed set of numbers flips the five-point scale. setDefaultSelect only
 * restores the unselected backgrounds and leaves stored scores as they were.
 */
package com.ems.childfeeding.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.Problem;
import com.ems.childfeeding.model.Question;
import com.ems.childfeeding.view.start.whathelpdoineed.question.QuestionsView;
import com.gzone.database.DbAccessor;

public class ItemQuestion extends LinearLayout implements View.OnClickListener {
	private Context context;
	/**
	 * Holds the last scale score; every scale click sets it before saving, so it never carries
	 * over from an earlier answer.
	 */
	private int pointQuestion = 0;
	/**
	 * 1 after Yes, 0 after No.
	 */
	private int pointProblem = 0;
	private QuestionsView questionsView;
	private TextView btn1, btn2, btn3, btn4, btn5, btnYes, btnNo;
	/**
	 * Question number taken from the label and passed as the first argument of every saved record.
	 */
	private int position;
	// Questions whose score scale is reversed
	private int[] array = { 1, 3, 5, 6, 8, 16, 18, 29, 30 };

	public ItemQuestion(Context context, String name, QuestionsView qv) {
		super(context);
		this.context = context;
		questionsView = qv;
		// Reads the first two characters and drops a dot, so "7. ..." gives "7" and then 7, and
		// "12. ..." gives 12. A label shorter than two characters throws
		// StringIndexOutOfBoundsException, and one without a number prefix throws
		// NumberFormatException.
		position = Integer.valueOf(name.substring(0, 2).replace(".", ""));
		LayoutInflater.from(context).inflate(R.layout.view_item_question, this);

		TextView nameQuestion = (TextView) this.findViewById(R.id.nameQuestion);
		TextView txtNever = (TextView) this.findViewById(R.id.txtNever);
		TextView txtSomeTimes = (TextView) this.findViewById(R.id.txtSometimes);
		TextView txtOften = (TextView) this.findViewById(R.id.txtOften);
		btn1 = (TextView) this.findViewById(R.id.btn1);
		btn2 = (TextView) this.findViewById(R.id.btn2);
		btn3 = (TextView) this.findViewById(R.id.btn3);
		btn4 = (TextView) this.findViewById(R.id.btn4);
		btn5 = (TextView) this.findViewById(R.id.btn5);
		TextView txtProblem = (TextView) this
				.findViewById(R.id.txtProblemForYou);
		btnYes = (TextView) this.findViewById(R.id.btnYes);
		btnNo = (TextView) this.findViewById(R.id.btnNo);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btnYes.setOnClickListener(this);
		btnNo.setOnClickListener(this);
		FontUtil.getInstance(context).changeFont(nameQuestion, txtNever,
				txtSomeTimes, txtOften, btn1, btn2, btn3, btn4, btn5,
				txtProblem, btnYes, btnNo);
		nameQuestion.setText(name);
	}

	@Override
	public void onClick(View view) {
		// Each case sets the clicked button to its focus drawable and the rest of its group to
		// normal, so only one button per group looks selected.
		switch (view.getId()) {
		case R.id.btn1:
			btn1.setBackgroundResource(R.drawable.toggle_btn_left_focus);
			btn2.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn3.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn4.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn5.setBackgroundResource(R.drawable.toggle_btn_right_nomal);
			// The else runs on every miss and a hit breaks out, so the loop ends with 5 for a
			// listed number and 1 otherwise. For example, position 3 scores 5 and position 2
			// scores 1.
			for (int i = 0; i < array.length; i++) {
				if (position == array[i]) {
					pointQuestion = 5;
					break;
				} else {
					pointQuestion = 1;
				}
			}

			// A new accessor is opened per click and closed in finally even if save throws. A
			// failed save is only printed, so the button stays highlighted either way.
			DbAccessor<Question> db1 = new DbAccessor<Question>(context,
					Question.class);
			Question question1 = new Question(position, pointQuestion, 1);
			question1.isNewObject = false;
			try {
				db1.save(question1);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db1.closeConnection();
			}
			break;
		case R.id.btn2:
			btn1.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
			btn2.setBackgroundResource(R.drawable.toggle_btn_center_focus);
			btn3.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn4.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn5.setBackgroundResource(R.drawable.toggle_btn_right_nomal);

			// Same lookup as above: listed numbers score 4 and all others 2.
			for (int i = 0; i < array.length; i++) {
				if (position == array[i]) {
					pointQuestion = 4;
					break;
				} else {
					pointQuestion = 2;
				}
			}
			DbAccessor<Question> db2 = new DbAccessor<Question>(context,
					Question.class);
			Question question2 = new Question(position, pointQuestion, 1);
			question2.isNewObject = false;
			try {
				db2.save(question2);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db2.closeConnection();
			}
			break;
		case R.id.btn3:
			btn1.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
			btn2.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn3.setBackgroundResource(R.drawable.toggle_btn_center_focus);
			btn4.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn5.setBackgroundResource(R.drawable.toggle_btn_right_nomal);

			// The middle button scores 3 whether or not the scale is flipped, so no lookup is
			// needed.
			pointQuestion = 3;

			DbAccessor<Question> db3 = new DbAccessor<Question>(context,
					Question.class);
			Question question3 = new Question(position, pointQuestion, 1);
			question3.isNewObject = false;
			try {
				db3.save(question3);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db3.closeConnection();
			}
			break;
		case R.id.btn4:
			btn1.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
			btn2.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn3.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn4.setBackgroundResource(R.drawable.toggle_btn_center_focus);
			btn5.setBackgroundResource(R.drawable.toggle_btn_right_nomal);
			// Listed numbers map this button to 2 and all others to 4, mirroring btn2.
			for (int i = 0; i < array.length; i++) {
				if (position == array[i]) {
					pointQuestion = 2;
					break;
				} else {
					pointQuestion = 4;
				}
			}

			DbAccessor<Question> db4 = new DbAccessor<Question>(context,
					Question.class);
			Question question4 = new Question(position, pointQuestion, 1);
			question4.isNewObject = false;
			try {
				db4.save(question4);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db4.closeConnection();
			}
			break;
		case R.id.btn5:
			btn1.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
			btn2.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn3.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn4.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
			btn5.setBackgroundResource(R.drawable.toggle_btn_right_focus);

			// Listed numbers score 1 and all others 5, the mirror of btn1.
			for (int i = 0; i < array.length; i++) {
				if (position == array[i]) {
					pointQuestion = 1;
					break;
				} else {
					pointQuestion = 5;
				}
			}

			DbAccessor<Question> db5 = new DbAccessor<Question>(context,
					Question.class);
			Question question5 = new Question(position, pointQuestion, 1);
			question5.isNewObject = false;
			try {
				db5.save(question5);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db5.closeConnection();
			}
			break;
		case R.id.btnYes:
			btnYes.setBackgroundResource(R.drawable.toggle_btn_left_focus);
			btnNo.setBackgroundResource(R.drawable.toggle_btn_right_nomal);

			// Yes is stored as 1 in a Problem record built the same way as the scale records.
			pointProblem = 1;
			DbAccessor<Problem> db6 = new DbAccessor<Problem>(context,
					Problem.class);
			Problem problem = new Problem(position, pointProblem, 1);
			problem.isNewObject = false;
			try {
				db6.save(problem);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db6.closeConnection();
			}
			break;
		case R.id.btnNo:
			btnYes.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
			btnNo.setBackgroundResource(R.drawable.toggle_btn_right_focus);

			// No is stored as 0 in the same record shape.
			pointProblem = 0;
			DbAccessor<Problem> dbProblem = new DbAccessor<Problem>(context,
					Problem.class);
			Problem problem2 = new Problem(position, pointProblem, 1);
			problem2.isNewObject = false;
			try {
				dbProblem.save(problem2);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dbProblem.closeConnection();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets only the look of all seven buttons; pointQuestion, pointProblem and saved records
	 * stay untouched, so a new click is needed to store a new answer.
	 */
	public void setDefaultSelect() {
		btn1.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
		btn2.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
		btn3.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
		btn4.setBackgroundResource(R.drawable.toggle_btn_center_nomal);
		btn5.setBackgroundResource(R.drawable.toggle_btn_right_nomal);

		btnNo.setBackgroundResource(R.drawable.toggle_btn_right_nomal);
		btnYes.setBackgroundResource(R.drawable.toggle_btn_left_nomal);
	}
}
