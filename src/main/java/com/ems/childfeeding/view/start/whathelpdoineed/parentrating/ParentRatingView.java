/*
 * Collects one parent rating from four seekbars (stressed, helpless, anxious and frustrated) plus
 * a date chosen through a DatePickerDialog. The seekbar listeners record each bar's latest value
 * and whether it has ever been above zero. onClick opens the picker, validates the form and starts
 * SaveData, or pushes ChartParentRatingView onto the stack. SaveData builds the stored date string
 * from the selected day and writes one TotalScoreParent, and on success calls setDefaultSelect to
 * clear the bars. The date text is always in d-M-yyyy form, which both the picker and the save
 * rely on.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.parentrating;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.NotifyDialog;
import com.ems.childfeeding.model.TotalScoreParent;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ParentRatingView extends StackView implements View.OnClickListener {

	private Context context;
	private PageView parent;
	private TextView txtDateSelect;
	private SeekBar seekbarStressed, seekbarHelpless, seekbarAnxious,
			seekbarFrustrated;

	private Calendar calendar;
	private SimpleDateFormat sdf1;
	/**
	 * This holds the moment the view was built. The picker accepts only days whose midnight falls
	 * before it, so today is accepted and any later day is refused.
	 */
	private Date currentDate;
	/**
	 * This is today's text as shown by default. SaveData compares the selected text with it to
	 * decide whether to stamp the current time or midnight.
	 */
	private String date;

	/**
	 * These hold the latest progress of each bar, which is what gets saved as the score.
	 */
	private int numberStressed = 0, numberHelpless = 0, numberAnxious = 0,
			numberFrustrated = 0;
	/**
	 * These record whether each bar has been answered; submit requires all four.
	 */
	private boolean isCheckStressed = false, isCheckHelpless = false,
			isCheckAnxious = false, isCheckFrustrated = false;

	private ProgressDialog progressDialog;

	public ParentRatingView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		setContentView(R.layout.view_parent_well_being_rating);

		calendar = Calendar.getInstance();
		currentDate = calendar.getTime();

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtInstructions = (TextView) findViewById(R.id.txtInstructions);
		TextView txtContentInstructions = (TextView) findViewById(R.id.txtContentInstructions);

		TextView txtDateItem = (TextView) findViewById(R.id.txtDateItem);
		txtDateSelect = (TextView) findViewById(R.id.txtDateSelect);

		TextView txtRatings = (TextView) findViewById(R.id.txtRatings);

		TextView txtStressed = (TextView) findViewById(R.id.txtStressed);
		TextView txtHelpless = (TextView) findViewById(R.id.txtHelpless);
		TextView txtAnxious = (TextView) findViewById(R.id.txtAnxious);
		TextView txtFrustrated = (TextView) findViewById(R.id.txtFrustrated);

		TextView txtNotAtAll1 = (TextView) findViewById(R.id.txtNotAtAll1);
		TextView txtNotAtAll2 = (TextView) findViewById(R.id.txtNotAtAll2);
		TextView txtNotAtAll3 = (TextView) findViewById(R.id.txtNotAtAll3);
		TextView txtNotAtAll4 = (TextView) findViewById(R.id.txtNotAtAll4);

		TextView txtExtremely1 = (TextView) findViewById(R.id.txtExtremely1);
		TextView txtExtremely2 = (TextView) findViewById(R.id.txtExtremely2);
		TextView txtExtremely3 = (TextView) findViewById(R.id.txtExtremely3);
		TextView txtExtremely4 = (TextView) findViewById(R.id.txtExtremely4);

		TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
		TextView btnViewResult = (TextView) findViewById(R.id.btnViewResults);

		RelativeLayout itemDate = (RelativeLayout) findViewById(R.id.ItemDate);

		seekbarStressed = (SeekBar) findViewById(R.id.seekbarStressed);
		seekbarHelpless = (SeekBar) findViewById(R.id.seekbarHelpless);
		seekbarAnxious = (SeekBar) findViewById(R.id.seekbarAnxious);
		seekbarFrustrated = (SeekBar) findViewById(R.id.seekbarFrustrated);

		seekbarStressed
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The flag is only ever raised here, never lowered, so a bar moved back to
						// zero still counts as answered. numberStressed follows every change,
						// including those made by setDefaultSelect, and the other three listeners
						// work the same way.
						if (progress > 0) {
							isCheckStressed = true;
						}
						numberStressed = progress;
					}
				});
		seekbarHelpless
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if (progress > 0) {
							isCheckHelpless = true;
						}
						numberHelpless = progress;
					}
				});
		seekbarAnxious
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if (progress > 0) {
							isCheckAnxious = true;
						}
						numberAnxious = progress;
					}
				});
		seekbarFrustrated
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if (progress > 0) {
							isCheckFrustrated = true;
						}
						numberFrustrated = progress;
					}
				});
		// Change Font For TextView
		FontUtil.getInstance(context).changeFont(btnTitle, txtInstructions,
				txtContentInstructions, txtDateItem, txtDateSelect,
				txtRatings, txtStressed, txtHelpless, txtAnxious,
				txtFrustrated, seekbarStressed, seekbarHelpless,
				seekbarAnxious, seekbarFrustrated, txtNotAtAll1, txtNotAtAll2,
				txtNotAtAll3, txtNotAtAll4, txtExtremely1, txtExtremely2,
				txtExtremely3, txtExtremely4, btnSubmit, btnViewResult);

		itemDate.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		btnViewResult.setOnClickListener(this);

		txtContentInstructions
				.setText("Think about the last mealtime with your child, please complete the following rating to the explain how you felt.\n\nTo complete the rating, click and drag on the anchor and position it so that it represents how you were feeling.");

		// Set default txtDateSelect = current Date
		calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy");
		// Adding the time lets readings saved on the same day keep their save order when the chart
		// sorts them.
		sdf1 = new SimpleDateFormat("d-M-yyyy HH-mm-ss");
		date = sdf.format(calendar.getTime());
		txtDateSelect.setText(date);
	}

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ItemDate:
			// The text is expected as d-M-yyyy, the form written by the constructor and by
			// onDateSet.
			String str = txtDateSelect.getText().toString().trim();
			SimpleDateFormat simpleDateFormatday = new SimpleDateFormat("dd");
			SimpleDateFormat simpleDateFormatmonth = new SimpleDateFormat("MM");
			SimpleDateFormat simpleDateFormatyear = new SimpleDateFormat(
					"yyyy");

			DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					try {
						// The string is built unpadded, matching the constructor's d-M-yyyy
						// default, so picking today again produces text equal to date and SaveData
						// then stores the current time. monthOfYear is zero-based, hence the + 1.
						String strDate = dayOfMonth + "-" + (monthOfYear + 1)
								+ "-" + year;
						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd-MM-yyyy");
						// Parsing yields midnight of the picked day. Picking today is accepted
						// because that midnight comes before the construction moment. Picking
						// tomorrow is refused with the toast, and the text is left unchanged.
						if (currentDate.after(sdf.parse(strDate))) {
							txtDateSelect.setText(strDate);
						} else {
							Toast.makeText(context,
									"Date of Birth must be a date from the past.",
									Toast.LENGTH_SHORT).show();
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			};
			DatePickerDialog datePickerDialog;
			if (str.equals("")) {
				datePickerDialog = new DatePickerDialog(context, callBack,
						Integer.valueOf(simpleDateFormatyear
								.format(currentDate)), Integer
								.valueOf(simpleDateFormatmonth
										.format(currentDate)) - 1,
						Integer.valueOf(simpleDateFormatday
								.format(currentDate)));
			} else {
				// codes holds day, month and year in that order. The month is lowered by one
				// because DatePickerDialog counts months from zero, so a text month of 3 opens the
				// picker on index 2.
				String[] codes = str.split("-");
				datePickerDialog = new DatePickerDialog(context, callBack,
						Integer.valueOf(codes[2]),
						Integer.valueOf(codes[1]) - 1,
						Integer.valueOf(codes[0]));
			}

			datePickerDialog.show();
			break;
		case R.id.btnSubmit:
			// If any bar has never been above zero, no save happens and the missing-answers dialog
			// is shown instead.
			if (!isCheckStressed || !isCheckHelpless || !isCheckAnxious
					|| !isCheckFrustrated) {
				NotifyDialog notify = new NotifyDialog(context,
						"Missing Answers",
						"Sorry, please answer all ratings to continue.");
				notify.show();
			} else {
				// The progress dialog is shown before the task starts, and SaveData's
				// onPostExecute dismisses it.
				progressDialog = ProgressDialog.show(context, "", "Loading...");
				new SaveData().execute();
			}

			break;
		case R.id.btnViewResults:
			// The chart reads the database when it is built, so it includes every rating saved
			// before this tap.
			showNext(new ChartParentRatingView(context, parent, this));
			break;
		}
	}

	/**
	 * Saves one rating on a background thread. onPostExecute closes the progress dialog and resets
	 * the form, or shows the error and keeps the form when the save failed.
	 */
	class SaveData extends AsyncTask<Void, Void, Void> {
		/** Set when the save failed; the form then keeps its ratings. */
		private Exception error;

		@Override
		protected Void doInBackground(Void... params) {
			DbAccessor<TotalScoreParent> db = new DbAccessor<TotalScoreParent>(
					context, TotalScoreParent.class);
			// This local string is separate from the currentDate field. If today's default date is
			// unchanged it becomes the current time as d-M-yyyy HH-mm-ss; any other picked day
			// gets 00-00-00 appended, the same pattern ChartParentRatingView parses.
			String currentDate = txtDateSelect.getText().toString().trim();
			if (currentDate.equals(date)) {
				currentDate = sdf1.format(new Date());
			} else {
				currentDate = currentDate + " 00-00-00";
			}
			// The constructor takes the scores in the order stressed, anxious, helpless,
			// frustrated, which differs from the seekbar order on screen.
			TotalScoreParent score = new TotalScoreParent(currentDate,
					numberStressed, numberAnxious, numberHelpless,
					numberFrustrated);
			score.isNewObject = true; // thêm mới
			try {
				db.save(score);
			} catch (Exception e) {
				e.printStackTrace();
				error = e;
			} finally {
				db.closeConnection();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before either outcome is handled, so it closes whether or
			// not the save failed.
			progressDialog.dismiss();
			if (error != null) {
				NotifyDialog errorDialog = new NotifyDialog(context, "Error",
						"Sorry, your results could not be recorded. Please try again.");
				errorDialog.show();
				return;
			}
			NotifyDialog notifyDialog = new NotifyDialog(context, "Thank you",
					"Your results have been recorded. You can view progress by choosing the results option.");
			notifyDialog.show();
			setDefaultSelect();
		}

	}

	/**
	 * Returns the four bars to zero and clears the answered flags, so the next entry must move
	 * every bar again. setProgress(0) fires the listeners, which reset the numbers without raising
	 * the flags, and clearing the flags afterwards is what forces fresh answers before the next
	 * submit.
	 */
	public void setDefaultSelect() {
		this.seekbarStressed.setProgress(0);
		this.seekbarHelpless.setProgress(0);
		this.seekbarAnxious.setProgress(0);
		this.seekbarFrustrated.setProgress(0);
		isCheckStressed = false;
		isCheckHelpless = false;
		isCheckAnxious = false;
		isCheckFrustrated = false;
	}
}
