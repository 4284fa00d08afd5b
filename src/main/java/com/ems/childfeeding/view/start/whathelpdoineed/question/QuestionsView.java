/*
 * Runs a 35-question child-feeding questionnaire and scores it. AddView builds the column of
 * ItemQuestion rows and zeroes the check values of rows 1–35 in the Question and Problem tables.
 * Submit runs CalculatorScore, which totals those tables. On a complete set it posts the answers
 * to a survey server, resets the tables and saves a TotalScoreQuestion that ChartQuestionView
 * later plots. The child name is read from txtName, which SelectChildView fills through a
 * callback.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.question;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.customview.ItemQuestion;
import com.ems.childfeeding.dialog.CalendarDialog;
import com.ems.childfeeding.dialog.NotifyDialog;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.childfeeding.model.Problem;
import com.ems.childfeeding.model.Question;
import com.ems.childfeeding.model.TotalScoreQuestion;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;
import com.gzone.database.DbHelper;
import com.gzone.http.RequestMethod;
import com.gzone.http.RestClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QuestionsView extends StackView implements View.OnClickListener {
	/**
	 * Holds the child name copied from txtName when Submit is pressed. CalculatorScore reads it on
	 * its worker thread for the gender lookup and again in onPostExecute for the saved total, so
	 * it must be set before that task starts.
	 */
	private String name;
	private Calendar calendar;
	private LinearLayout layoutContent;
	private TextView txtName;
	private ProgressDialog loadingDialog;
	private PageView parent;
    private SimpleDateFormat sdf;
	private ProgressDialog progressDialog;
	/**
	 * Holds the question texts in display order: index i is question i + 1, and AddView reads
	 * indexes 0–34.
	 */
	private List<String> list;
	private Context context;

	public QuestionsView(Context context, PageView parent) {
		super(context, parent);
        this.context =context;
        this.parent =parent;
        TextView txtInstruction, txtContentInstruction, txtChild, txtChildItem, btnTitle;
		setContentView(R.layout.view_question);

        // The day/month/year format is used for the Day parameter of an upload. calendar is
        // captured once here, so the day sent is when this view was built, not when Submit is
        // pressed.
        sdf = new SimpleDateFormat("dd/MM/yyyy");
        calendar = Calendar.getInstance();

		btnTitle = (TextView) findViewById(R.id.btnTitle);

		txtInstruction = (TextView) findViewById(R.id.txtInstructions);
		txtContentInstruction = (TextView) findViewById(R.id.txtContentInstructions);
		txtChild = (TextView) findViewById(R.id.txtChild);
		RelativeLayout layoutChild = (RelativeLayout) findViewById(R.id.ItemNameChild);
		txtChildItem = (TextView) findViewById(R.id.txtChildItem);
		txtName = (TextView) findViewById(R.id.txtName);
		layoutContent = (LinearLayout) findViewById(R.id.layoutContentQuestion);
		final TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
		TextView btnViewResults = (TextView) findViewById(R.id.btnViewResults);
		
		btnSubmit.setOnClickListener(this);
		btnViewResults.setOnClickListener(this);
		layoutChild.setOnClickListener(this);

        FontUtil.getInstance(context).changeFont(btnTitle, txtInstruction,
				txtContentInstruction, txtChild, txtChildItem, txtName);

		// Content Instructions
		txtContentInstruction.setText("Below are a series of questions relating to you and your child. Please answer each one by indicating the frequency with which a behaviour occurs (1 = never, 3 = sometimes, 5 = often) and then state whether this is a problem for you.\nPlease ensure you have selected a child.");

		list = new ArrayList<>();
		list.add("1. Eats fruit");
		list.add("2. Has problems chewing food");
		list.add("3. Enjoy eating");
		list.add("4. Chokes or gags at mealtimes");
		list.add("5. Will try new foods");
		list.add("6. Eats meats and/or fish");
		list.add("7. Takes longer than 20 minutes to finish a meal");
		list.add("8. Drinks milk");
		list.add("9. Comes readily to mealtimes");
		list.add("10. Eats junky snack foods but will not eat at mealtime");
		list.add("11. Vomits just before, at, or just after mealtime");
		list.add("12. Eats only ground, strained or soft food");
		list.add("13. Gets up from table during meal");
		list.add("14. Lets food sit in his/her mouth & does not swallow it");
		list.add("15. Whines or cries at feeding time");
		list.add("16. Eats vegetables");
		list.add("17. Tantrums at mealtimes");
		list.add("18. Eats starches (examples, potato, noodles)");
		list.add("19. Has a poor appetite");
		list.add("20. Spits out food");
		list.add("21. Delays eating by talking");
		list.add("22. Would rather drink than eat");
		list.add("23. Refuses to eat but requests food immediately after the meal");
		list.add("24. Tries to negotiate what he/she will eat and what he/she will not eat");
		list.add("25. Has required nasal-gastric feeds to maintain proper nutritional status");
		list.add("26. I get frustrated &/or anxious when feeding my child");
		list.add("27. I coax my child to get him/her to take a bite");
		list.add("28. I use threats to get my child to eat");
		list.add("29. I feel confident my child gets enough to eat");
        list.add("30. I feel confident in my ability to manage my child’s behaviour at mealtimes");
		list.add("31. If my child does not like what is being served, I make something else");
		list.add("32. When my child refuses to eat, I put the food in his/her mouth by force if necessary");
        list.add("33. I disagree with other adults (e.g my spouse, the child’s grandparents) about how to feed my child");
        list.add("34. I feel that my child’s eating pattern hurts his/her general health");
        list.add("35. I get so angry with my child at mealtime that it takes me a while to calm down after the meal");

        // The dialog stays up until AddView.onPostExecute attaches the built column and dismisses
        // it.
        loadingDialog = ProgressDialog.show(context, "", "Loading...");
        new AddView().execute();

	}

	/**
	 * Builds the question column and zeroes the stored check values off the UI thread; the column
	 * goes to onPostExecute, which runs on the UI thread and attaches it.
	 */
	class AddView extends AsyncTask<Void, Void, LinearLayout> {

		@Override
		protected LinearLayout doInBackground(Void... params) {

            LinearLayout linearLayout = new LinearLayout(context);
            TextView textView = new TextView(context);
            textView.setText("Parent");
            textView.setTextColor(Color.parseColor("#2D2D2D"));
            textView.setTextSize(15);
            textView.setContentDescription("Museo-700.ttf");

            FontUtil.getInstance(context).changeFont(textView);

			linearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams layoutParamsTextView = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsTextView.setMargins(0, 10, 0, 10);

			ItemQuestion itemQuestion;
			// Children 0–24 of the column are questions 1–25, child 25 is the header, and children
			// 26–35 are questions 26–35; setDefaultSelect depends on this order.
			for (int i = 0; i < 25; i++) {
				itemQuestion = new ItemQuestion(context, list.get(i), QuestionsView.this);
				linearLayout.addView(itemQuestion, layoutParams);

			}
			linearLayout.addView(textView, layoutParamsTextView);
			for (int i = 25; i < 35; i++) {
				itemQuestion = new ItemQuestion(context, list.get(i), QuestionsView.this);
				linearLayout.addView(itemQuestion, layoutParams);

			}
			// One connection is shared by both accessors, and dbHelper closes it after the loop
			// even if a save throws.
			DbHelper dbHelper = new DbHelper(context);
			SQLiteDatabase database = dbHelper.getConnection();
			DbAccessor<Question> db = new DbAccessor<>(context, Question.class, database);
			DbAccessor<Problem> db2 = new DbAccessor<>(context, Problem.class, database);
			// The same Question and Problem objects are reused for ids 1–35; only id changes
			// between saves, so each save writes check 0 for that id.
			Question question = new Question();
			question.question_check =0;
			question.isNewObject =false;
			Problem problem = new Problem();
			problem.problem_check =0;
			problem.isNewObject =false;
			// A failing save is only printed, and the loop ends there, so later ids are not
			// written.
			try {
				for (int i = 1; i < 36; i++) {
					question.id=i;
					problem.id =i;
					db.save(question);
					db2.save(problem);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dbHelper.close();
			}
			return linearLayout;
		}

		@Override
		protected void onPostExecute(LinearLayout result) {
			layoutContent.addView(result);
			loadingDialog.dismiss();
		}
	}

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// Dispatches by clicked view id: Submit, View Results, or the child selector row.
		switch (v.getId()) {
		case R.id.btnSubmit:

            name = txtName.getText().toString().trim();
            // Because of trim, a name that is blank or only whitespace counts as no child
            // selected.
            if (name.equals("")) {
                NotifyDialog dialog = new NotifyDialog(context,
                        "Error", "Please select a child before submitting results.");
                dialog.show();
            } else {
				// CalculatorScore.onPostExecute dismisses this dialog.
				progressDialog = ProgressDialog.show(context, "", "Loading...");
				new CalculatorScore().execute();
            }
			break;
		case R.id.btnViewResults:
			// click view Result
            String childName = txtName.getText().toString().trim();
            if (childName.equals("")) {
                NotifyDialog dialog = new NotifyDialog(context,
                        "Error", "Please select a child before viewing results.");
                dialog.show();
            } else {
                // The chart receives the trimmed name and plots only TotalScoreQuestion rows whose
                // nameChild matches it exactly.
                showNext(new ChartQuestionView(context, parent, childName, this));
            }
			break;
		case R.id.ItemNameChild:
            // The callback's string is the chosen child's name; it is written into txtName, which
            // both Submit and View Results read.
            showNext(new SelectChildView(context, parent, new CalendarDialog.OnDateSetEvent() {
                @Override
                public void onDateSet(String date) {
                    txtName.setText(date);
                }
            }));
			break;
		default:
			break;
		}
	}

	/**
	 * Scores the stored answers off the UI thread. The result list is [check total, frequency
	 * score, problem score]; it is left empty if reading throws before those values are added.
	 */
	class CalculatorScore extends AsyncTask<Void, Void, List<Integer>> {

		@Override
		protected List<Integer> doInBackground(Void... params) {
			int checkFullSelect = 0;
			int scoreFrequency = 0;
			int scoreProblem = 0;
			List<Integer> listPointQuestion = new ArrayList<>();
			List<Integer> listPointProblem = new ArrayList<>();
            List<Integer> listScore = new ArrayList<>();
			int pointFrequencyQuestion;
			int pointProblem;

            DbHelper dbHelper = new DbHelper(context);
			SQLiteDatabase database = dbHelper.getConnection();
            DbAccessor<Question> dbQuestion = new DbAccessor<>(context, Question.class, database);
            DbAccessor<Problem> dbProblem = new DbAccessor<>(context, Problem.class, database);
            try {
                List<Question> listQuestion = dbQuestion.getData();
                List<Problem> listProblems = dbProblem.getData();
                // Reads positions 0–34 of each table, so both tables need at least 35 rows. The
                // question and problem values sum into the two scores, and both check columns sum
                // into the completeness total.
                for (int i = 0; i < 35; i++) {
                    listPointQuestion.add(listQuestion.get(i).question);
                    listPointProblem.add(listProblems.get(i).problem);

                    pointFrequencyQuestion = listQuestion.get(i).question_check;
                    pointProblem = listProblems.get(i).problem_check;
                    checkFullSelect = checkFullSelect + pointFrequencyQuestion
                            + pointProblem;
                    scoreFrequency = scoreFrequency
                            + listQuestion.get(i).question;
                    scoreProblem = scoreProblem
                            + listProblems.get(i).problem;

                }

				listScore.add(checkFullSelect);
				listScore.add(scoreFrequency);
				listScore.add(scoreProblem);

                // 70 is the total the check columns must reach across 35 question rows and 35
                // problem rows; if every check is 1, that is 35 + 35 = 70. A lower total skips the
                // upload and the reset, and onPostExecute then shows the missing-answers message.
                if (checkFullSelect == 70) {
					// Send the answers to the server
					RestClient client = new RestClient("https://survey.example/android/receive.asp");
					String gender = "";
					DbAccessor<DetailsInfomationUser> db = new DbAccessor<>(context, DetailsInfomationUser.class, database);
					List<DetailsInfomationUser> list = db.getData();
					// Gender comes from the last DetailsInfomationUser whose name equals name; it
					// stays empty if none matches.
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).name.equals(name))
							gender = list.get(i).gender;
					}
					client.AddParam("Day: ",
							sdf.format(calendar.getTime()));
					client.AddParam("Id: ", Settings.Secure.getString(
							context.getContentResolver(), Settings.Secure.ANDROID_ID));
					client.AddParam("Gender: ", gender);
					// Each parameter pairs question i's frequency value with its problem value; i
					// - 1 maps the 1-based question number to the 0-based list index.
					for (int i = 1; i < 36; i++) {
						client.AddParam("Answer " + i, " "
								+ listPointQuestion.get(i - 1)
								+ ",   Option " + i + ": "
								+ listPointProblem.get(i - 1));
					}
					// A failed request is only printed, so the table reset below still runs.
					try {
						client.Execute(RequestMethod.POST);
						String response = client.getResponse();
						Log.i("", "response: " + response);
					} catch (Exception e) {
						e.printStackTrace();
					}
                    // After a complete set of answers, rows 1–35 of both tables are overwritten
                    // with objects built as (i, 0, 0).
                    for (int i = 1; i < 36; i++) {
                        Question question = new Question(i, 0, 0);
                        question.isNewObject =false;
                        Problem problem = new Problem(i, 0, 0);
                        problem.isNewObject =false;
                        dbQuestion.save(question);
                        dbProblem.save(problem);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dbHelper.closeConnection();
            }
            return listScore;
        }

        @Override
        protected void onPostExecute(List<Integer> result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // result.get(0) is the check total; below 70 nothing is scored or saved.
            if (result.get(0) < 70) {
				// Not all questions answered
                NotifyDialog notifyDialog = new NotifyDialog(context, "Missing Answers",
                        "Please ensure you have answered all questions to continue.");
                notifyDialog.show();
            } else {
                // The frequency score alone picks the message: for example, a total of 78 shows
                // the medical-referral text and 77 shows the other one.
                if (result.get(1) > 77) {
                    NotifyDialog feedbackAboveDialog = new NotifyDialog(context,
                            "Feedback",
							"Your responses indicate that your child’s feeding difficulties are significant and require the" +
									" attention of a medical professional. The information contained in this website is not appropriate "
                                    + "for you and your child and we strongly recommend that you consult your GP for advice.");
                    feedbackAboveDialog.show();
					setDefaultSelect();

                } else {
                    NotifyDialog feedbackBelowDialog = new NotifyDialog(context,
                            "Feedback",
							"Your responses indicate that your child’s feeding difficulties are not clinically-significant. The information " +
									"contained in this website should be able to help you to manage your child’s feeding difficulties and " +
									"improve your child’s diet and well being. If you feel that you need further help, please consult you" +
									"r GP or health visitor.");
                    feedbackBelowDialog.show();
					setDefaultSelect();

                }
                // SaveViewChartData
                DbAccessor<TotalScoreQuestion> db = new DbAccessor<>(context, TotalScoreQuestion.class);
                TotalScoreQuestion totalScore = new TotalScoreQuestion(result.get(1),
                        result.get(2), name);
                totalScore.isNewObject =true;
                try {
                    db.save(totalScore);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.close();
                }

				// Reset Default components
				setDefaultSelect();
            }
		}
	}

	/**
	 * Resets every ItemQuestion in the column that AddView built, so it must run after that column
	 * is attached as layoutContent's first child; the indexes follow AddView's child order.
	 */
	public void setDefaultSelect() {
		LinearLayout ll = (LinearLayout) layoutContent.getChildAt(0);
		for (int i = 0; i < 25; i++) {
            ItemQuestion itemQuestion = (ItemQuestion) ll.getChildAt(i);
            itemQuestion.setDefaultSelect();
        }
		// index 25 holds the "Parent" header
		for (int i = 26; i < 36; i++) {
            ItemQuestion itemQuestion = (ItemQuestion) ll.getChildAt(i);
            itemQuestion.setDefaultSelect();
        }

    }

}
