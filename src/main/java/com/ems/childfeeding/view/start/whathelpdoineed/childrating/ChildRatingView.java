/*
 * Collects one well-being rating for a child on four sliders (stressed, helpless, upset,
 * uncooperative), together with a child name and a date, and saves it as a TotalScoreChild row.
 * Slider listeners keep each current value and an answered flag in fields. A submit click checks
 * those flags and the child name, shows a progress dialog and starts SaveData. SaveData writes the
 * row on a background thread, reports the result and, on success, resets the sliders through
 * setDefaultSelect. Other clicks open a date picker, push SelectChildView to choose a child, or
 * push ChartChildRatingView for the chosen child.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.childrating;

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
import com.ems.childfeeding.dialog.CalendarDialog;
import com.ems.childfeeding.dialog.NotifyDialog;
import com.ems.childfeeding.model.TotalScoreChild;
import com.ems.childfeeding.view.start.whathelpdoineed.question.SelectChildView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChildRatingView extends StackView implements View.OnClickListener{

	/**
	 * the context
	 */
	private Context context;

	/**
	 * Instance of the PageView
	 */
	private PageView parent;

	/** 
	 *Progress bar
	 */
	private ProgressDialog progressDialog;

	/**
	 * Selected rating values
	 */
	private int numberStressed=0;
	private int numberHelpless=0;
	private int numberUpset=0;
	private int numberUncooperative=0;
	/**
	 * Whether each rating has been set
	 */
	private boolean isCheckStressed= false;
	/**
	 * A flag turns true the first time its slider reports a value above 0 and goes back to false
	 * only in setDefaultSelect. A slider moved up and then back to 0 therefore still counts as
	 * answered, with value 0.
	 */
	private boolean isCheckHelpless= false;
	private boolean isCheckUpset= false;
	private boolean isCheckUncooperative= false;
	/**
	 * Calendar
	 */
	private Calendar calendar;	
	private TextView txtDateSelect; /*show date*/
	private TextView txtChildSelect; /*show name child*/
	/**
	 * Captured once when the view is built; the date picker accepts only days before this moment.
	 */
	private Date currentDate; /*current date*/

	private SeekBar seekbarStressed;
	private SeekBar seekbarHelpless;
	private SeekBar seekbarUpset;
	private SeekBar seekbarUncooperative;

	/**
	 * Format date time
	 */
	private SimpleDateFormat sdf1;
	/**
	 * Today's date in d-M-yyyy, taken when the view is built. It seeds the date field, and
	 * SaveData compares against it to tell an untouched date from a picked one. Field name clashes
	 * with SaveData's local variable, hence ChildRatingView.this.date there.
	 */
	private String date;

	/**
	 * Contructor
	 * @param context - the context
	 * @param parent - the PageView this is being used in
	 */
	public ChildRatingView(Context context, PageView parent) {
		super(context, parent);  
		this.context = context;
		this.parent = parent;
		setContentView(R.layout.view_child_well_being_rating);	

		calendar = Calendar.getInstance(); 
		currentDate = calendar.getTime();
		//find view
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtInstructions = (TextView) findViewById(R.id.txtInstructions);
		TextView txtContentInstructions = (TextView) findViewById(R.id.txtContentInstructions);
		TextView txtDateItem = (TextView) findViewById(R.id.txtDateItem);
		txtDateSelect = (TextView) findViewById(R.id.txtDateSelect);
		RelativeLayout itemDate = (RelativeLayout) findViewById(R.id.ItemDate);

		RelativeLayout itemChild = (RelativeLayout) findViewById(R.id.ItemChild);
		TextView  txtChild = (TextView) findViewById(R.id.txtChild);
		txtChildSelect = (TextView) findViewById(R.id.txtChildSelect);

		TextView txtRating = (TextView) findViewById(R.id.txtRatings);

		TextView txtStressed = (TextView) findViewById(R.id.txtStressed);
		TextView txtHelpless = (TextView) findViewById(R.id.txtHelpless);
		TextView txtUpset = (TextView) findViewById(R.id.txtUpset);
		TextView txtUncooperative = (TextView) findViewById(R.id.txtUncooperative);

		seekbarStressed = (SeekBar) findViewById(R.id.seekbarStressed);
		seekbarHelpless = (SeekBar) findViewById(R.id.seekbarHelpless);
		seekbarUpset = (SeekBar) findViewById(R.id.seekbarUpset);
		seekbarUncooperative = (SeekBar) findViewById(R.id.seekbarUncooperative);

		TextView txtNotAtAll1 = (TextView) findViewById(R.id.txtNotAtAll1);
		TextView txtNotAtAll2 = (TextView) findViewById(R.id.txtNotAtAll2);
		TextView txtNotAlAll3 = (TextView) findViewById(R.id.txtNotAtAll3);
		TextView txtNotAtAll4 = (TextView) findViewById(R.id.txtNotAtAll4);

		TextView txtExtremely1 = (TextView) findViewById(R.id.txtExtremely1);
		TextView txtExtremely2 = (TextView) findViewById(R.id.txtExtremely2);
		TextView txtExtremely3 = (TextView) findViewById(R.id.txtExtremely3);
		TextView txtExtremely4 = (TextView) findViewById(R.id.txtExtremely4);

		TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
		TextView btnViewResult = (TextView) findViewById(R.id.btnViewResults);

		FontUtil.getInstance(context).changeFont(btnTitle, txtInstructions, txtContentInstructions, 
				txtDateItem, txtDateSelect, 
				txtChild, txtChildSelect,
				txtRating, txtStressed, 
				txtHelpless,txtUpset, txtUncooperative,
				txtNotAtAll1, txtNotAtAll2, txtNotAlAll3, txtNotAtAll4,
				txtExtremely1, txtExtremely2, txtExtremely3, txtExtremely4,
				btnSubmit, btnViewResult);
		//onclick
		itemDate.setOnClickListener(this);
		itemChild.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		btnViewResult.setOnClickListener(this);

		txtContentInstructions.setText("Thinking about how your child appeared to be feeling at the last mealtime, please complete the following ratings to explain how they felt.\n\nTo complete the rating, click and drag on the anchor and position it so that it represents how your child appeared to be feeling.");
		SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy");
		// Adds the time of day in the same hyphen style that ChartChildRatingView parses back when
		// sorting rows.
		sdf1 = new SimpleDateFormat("d-M-yyyy HH-mm-ss");
		date = sdf.format(calendar.getTime()); /*current date*/
		txtDateSelect.setText(date);
		/** 
		 * Event seekbarStressed
		 */
		seekbarStressed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only positive progress sets the flag, but numberStressed follows every change,
				// including the reset to 0 from setDefaultSelect. The other three listeners apply
				// the same rule to their own fields.
				if(progress>0)
					isCheckStressed= true;
				numberStressed=progress;
			}
		});
		/** 
		 * Event seekbarHelpless
		 */
		seekbarHelpless.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(progress>0)
					isCheckHelpless= true;
				numberHelpless=progress;
			}
		});
		/** 
		 * Event seekbarUpset
		 */
		seekbarUpset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(progress>0)
					isCheckUpset= true;
				numberUpset=progress;
			}
		});
		/** 
		 * Event seekbarUncooperative
		 */
		seekbarUncooperative.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(progress>0)
					isCheckUncooperative= true;
				numberUncooperative=progress;
			}
		});
	}
	//Save Data
	class SaveData extends AsyncTask<Void, Void, Void>  {
		/** Set when the save failed; the form then keeps its ratings. */
		private Exception error;

		@Override
		protected Void doInBackground(Void... params) {
			//save
			DbAccessor<TotalScoreChild> db = new DbAccessor<TotalScoreChild>(context, TotalScoreChild.class);
			// Both values come from the text views, so the saved name and date are exactly what
			// the form displays when the task runs.
			String nameChild= txtChildSelect.getText().toString().trim();
			String date= txtDateSelect.getText().toString().trim();
			// An unchanged date is stored with the time of this save, so several ratings on one
			// day keep their order. A picked date gets " 00-00-00" appended, so every row parses
			// with the time pattern.
			if(date.equals(ChildRatingView.this.date))
				date = sdf1.format(new Date()); /*current date*/
			else
				date = date +" 00-00-00";
			// The constructor receives the scores in the order stressed, helpless, upset,
			// uncooperative.
			TotalScoreChild totalScoreChild= new TotalScoreChild(nameChild, date
					, numberStressed, numberHelpless, numberUpset, numberUncooperative);
			totalScoreChild.isNewObject = true;
			try {
				// save
				db.save(totalScoreChild);
			} catch (Exception e) {
				e.printStackTrace();
				// Keeping the exception lets onPostExecute, which runs on the UI thread, choose
				// between the error and thank-you dialogs, since this method runs off the UI
				// thread.
				error = e;
			} finally {
				db.closeConnection();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the save, also when save threw: the error is then shown
			// and the sliders keep their values for another try.
			progressDialog.dismiss();
			if (error != null) {
				NotifyDialog errorDialog=new NotifyDialog(context, "Error", "Sorry, your results could not be recorded. Please try again.");
				errorDialog.show();
				return;
			}
			NotifyDialog notifyDialog=new NotifyDialog(context, "Thank you", "Your results have been recorded. You can view progress by choosing the results option.");
			notifyDialog.show();
			// Only the sliders and their flags are reset; the chosen child and date stay, so
			// another rating can be entered for the same child.
			ChildRatingView.this.setDefaultSelect();
		}
	}
	/**
	 * Implement the method required by Framework that identifies the view
	 */
	@Override
	public String getScreenName() {
		// Returns null, so this view supplies no screen name.
		return null;
	}

	/**
	 * Implement the listener for OnClick event
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.ItemDate:
			// The picker opens at the date currently shown. The field holds d-M-yyyy text, so
			// splitting on hyphens yields day, month and year in that order.
			String  txtDateSelected = txtDateSelect.getText().toString().trim();
			SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
			SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
			SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
			DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					try {		 
						// DatePickerDialog months are zero-based, so 1 is added to build the
						// d-M-yyyy text. For example, monthOfYear 2 with dayOfMonth 7 gives text
						// starting "7-3-".
						String strDate = String.valueOf(dayOfMonth)+"-"+String.valueOf(monthOfYear+1)
								+"-"+String.valueOf(year);
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");				
						// The picked day parses to midnight, while currentDate is the moment the
						// view was built. Today is therefore accepted, and any later day is
						// rejected with a toast while the field keeps its old text.
						if(currentDate.after(sdf.parse(strDate)))
							txtDateSelect.setText(strDate);
						else
							Toast.makeText(context, "Date of Birth must be a date from the past.", Toast.LENGTH_SHORT).show();
					} catch (ParseException e) {
						e.printStackTrace();
					}

				}
			};
			// An empty field falls back to currentDate, with the month reduced by 1 for the
			// picker's zero-based months. Both branches pass year, month and day in that order.
			if(txtDateSelected.equals("")){
				DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener
						, Integer.valueOf(sdfYear.format(currentDate)), Integer.valueOf(sdfMonth.format(currentDate))-1, Integer.valueOf(sdfDay.format(currentDate)));
				datePickerDialog.show();
			}
			else{
				// temp[2] is the year, temp[1] the month (less 1 for the picker) and temp[0] the
				// day.
				String temp[] = txtDateSelected.split("-");
				DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener
						, Integer.valueOf(temp[2]), Integer.valueOf(temp[1])-1, Integer.valueOf(temp[0]));
				datePickerDialog.show();
			}
			break;
		case R.id.ItemChild: // event show select child, 
			// The callback's string is written into the child field, which both submit and view
			// results read as the child's name.
			showNext(new SelectChildView(context,ChildRatingView.this.parent, new CalendarDialog.OnDateSetEvent() {
				@Override
				public void onDateSet(String date) {
					txtChildSelect.setText(date);
				}
			
			})); 
			break;
			/*when click btnSubmit, send data*/
		case R.id.btnSubmit:
			String  nameChild = txtChildSelect.getText().toString().trim();
			// All four sliders must have gone above 0 at least once since the last reset. The
			// child check comes only after that, so missing ratings are reported first.
			if(isCheckStressed && isCheckHelpless
					&& isCheckUpset && isCheckUncooperative){
				
				if(nameChild.equals("")){
					NotifyDialog dialog= new NotifyDialog(context, "Error", "Please select a child before submitting results.");
					dialog.show();
				} else{
					// progressDialog must be assigned before the task starts, because SaveData's
					// onPostExecute dismisses it.
					progressDialog = ProgressDialog.show(context, "", "Loading...");
					new SaveData().execute();
				}
			}
			else{
				NotifyDialog dialog= new NotifyDialog(context, "Missing Answers", "Sorry, please answer all ratings to continue.");
				dialog.show();
			}
			break;
		 /*when click viewResult, show result*/
		case R.id.btnViewResults:
			String nameChild1 = txtChildSelect.getText().toString().trim();
			if(nameChild1.equals("")){
				NotifyDialog dialog= new NotifyDialog(context, "Error", "Please select a child before viewing results.");
				dialog.show();
			}
			else{
				// The chart view receives the trimmed name and keeps only saved rows with exactly
				// that name.
				showNext(new ChartChildRatingView(context, ChildRatingView.this.parent, nameChild1, ChildRatingView.this));
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Set Default for all item
	 */
	public void setDefaultSelect(){
		// setProgress(0) fires each slider's listener when the value changes, setting its number
		// back to 0. The flag is left alone because progress is not above 0, so the flags are
		// cleared explicitly afterwards.
		seekbarStressed.setProgress(0);
		seekbarHelpless.setProgress(0);
		seekbarUpset.setProgress(0);
		seekbarUncooperative.setProgress(0);
		isCheckStressed= false;
		isCheckHelpless= false;
		isCheckUpset= false;
		isCheckUncooperative= false;
	}
}
