/*
 * Shows an edit form for the parent's name, birthday, gender and email, prefilled from the first
 * DetailsInfomationUser row and saved back to it. The constructor attaches listeners before
 * loading the row, so the gender prefill done through performClick runs onClick's toggle. Save
 * requires all four fields. SaveDb then inserts a parent row when the table is empty or otherwise
 * updates the row with id 1, asks MyProfileView to rebuild its list, and returns to the previous
 * screen.
 */
package com.ems.childfeeding.view.start.myprofile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.NotifyDialog;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DetailsMyProfileParentView extends StackView implements
		View.OnClickListener {

	private Context context;
	private MyProfileView myProfileView;
	/**
	 * Gender written into the saved row; it starts as Male and only the two gender buttons change
	 * it, so it is never empty.
	 */
	private String gender = "Male";
	/**
	 * Time captured when the view is built; the date picker opens on it when no birthday is set,
	 * and a chosen birthday must be earlier than it.
	 */
	private Date currentDate;
	private TextView txtNumberBirth;
	private TextView btnMale;
	private TextView btnFemale;
	private TextView btnSave;
	private EditText editName;
	private EditText editEmail;

	public DetailsMyProfileParentView(Context context, PageView parent,
			final MyProfileView myProfileView) {
		super(context, parent);
		this.context = context;
		this.myProfileView = myProfileView;

		setContentView(R.layout.view_details_my_profile_parent);

		Calendar calendar = Calendar.getInstance();
		currentDate = calendar.getTime();

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtName = (TextView) findViewById(R.id.txtName);
		TextView txtBirthday = (TextView) findViewById(R.id.txtBirthday);
		TextView txtGender = (TextView) findViewById(R.id.txtGender);
		TextView txtEmail = (TextView) findViewById(R.id.txtEmail);

		editName = (EditText) findViewById(R.id.editName);
		editEmail = (EditText) findViewById(R.id.editEmail);
		txtNumberBirth = (TextView) findViewById(R.id.txtNumberBirth);
		btnMale = (TextView) findViewById(R.id.btnMale);
		btnFemale = (TextView) findViewById(R.id.btnFemale);
		btnSave = (TextView) findViewById(R.id.btnSaveDetails);

		RelativeLayout groupBirthday = (RelativeLayout) findViewById(R.id.groupBirthday);
		LinearLayout groupGender = (LinearLayout) findViewById(R.id.groupGender);
		// Measuring with 0 specs (unspecified) gives the name field's natural width before layout,
		// and the gender group copies it so the rows line up.
		editName.measure(0, 0);
		groupGender.getLayoutParams().width = editName.getMeasuredWidth();

		FontUtil.getInstance(context).changeFont(btnTitle, txtName, txtBirthday,
				txtGender, txtEmail, editName, editEmail, txtNumberBirth,
				btnMale, btnFemale, btnSave);

		// These must be attached before the database load, because the gender prefill works
		// through performClick.
		btnMale.setOnClickListener(this);
		btnFemale.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		groupBirthday.setOnClickListener(this);

		DbAccessor<DetailsInfomationUser> db = new DbAccessor<DetailsInfomationUser>(
				context, DetailsInfomationUser.class);

		try {
			List<DetailsInfomationUser> details = db.getData();
			// Row 0 is read as the parent, matching how MyProfileView lists rows; an empty table
			// leaves the form blank, and gender stays at its Male default.
			if (details.size() > 0) {
				DetailsInfomationUser detailsParent = db.getData().get(0);
				editName.setText(detailsParent.name);
				txtNumberBirth.setText(detailsParent.birthday);
				editEmail.setText(detailsParent.email);
				// Any gender text other than exactly Male selects Female.
				if (detailsParent.gender.equals("Male")) {
					btnMale.performClick();
				} else {
					btnFemale.performClick();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			db.closeConnection();
		}
	}

	public void setBirthday(String birth) {
		txtNumberBirth.setText(birth);
	}

	@Override
	public String getScreenName() {
		return "Details My Profile";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens a date picker on the current birthday text, or on today when the field is empty.
		case R.id.groupBirthday:
			String dayMonthYear = txtNumberBirth.getText().toString().trim();
			SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
			SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
			SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
			
			DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {				
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					try {
						String strDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
						// Only dates strictly earlier than currentDate are kept. strDate is
						// unpadded, e.g. 5-3-2020, which dd-MM-yyyy still parses. Today parses to
						// midnight, which is earlier than the captured time of day, so today is
						// accepted.
						if (currentDate.after(sdf.parse(strDate))) {
							txtNumberBirth.setText(strDate);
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
			if (dayMonthYear.equals("")) {
				// The picker takes a 0-based month, hence the MM value minus 1.
				DatePickerDialog datePickerDialog = new DatePickerDialog(context,
						onDateSetListener, 
						Integer.valueOf(sdfYear.format(currentDate)),
						Integer.valueOf(sdfMonth.format(currentDate)) - 1,
						Integer.valueOf(sdfDay.format(currentDate)));
				datePickerDialog.show();
			} else {
				// Text is day-month-year, so 5-3-2020 gives year 2020, month index 2 and day 5 for
				// the picker.
				String[] split = dayMonthYear.split("-");
				DatePickerDialog datePickerDialog = new DatePickerDialog(context,
						onDateSetListener, Integer.valueOf(split[2]),
						Integer.valueOf(split[1]) - 1, Integer.valueOf(split[0]));
				datePickerDialog.show();
			}
			break;
		case R.id.btnMale:
			btnMale.setBackgroundResource(R.drawable.btn_what_focus);
			btnFemale.setBackgroundResource(R.drawable.btn_what_to_do_nomal);
			gender = "Male";
			break;
		case R.id.btnFemale:
			btnMale.setBackgroundResource(R.drawable.btn_what_nomal);
			btnFemale.setBackgroundResource(R.drawable.btn_what_to_do_focus);
			gender = "Female";
			break;
		case R.id.btnSaveDetails:
			// Email is required here as well as name and birthday; the gender check always passes
			// because gender holds Male or Female.
			if (!txtNumberBirth.getText().toString().equals("")
					&& !editName.getText().toString().equals("") && !gender.equals("")
					&& !editEmail.getText().toString().equals("")) {
				new SaveDb().execute();
			} else {

				NotifyDialog dialog = new NotifyDialog(context,
						"Missing Infomation",
						"Please ensure you enter a name, date of birth and gender.");
				dialog.show();
			}
			break;
		}

	}

	class SaveDb extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			DbAccessor<DetailsInfomationUser> db = new DbAccessor<DetailsInfomationUser>(
					context, DetailsInfomationUser.class);
			DetailsInfomationUser details = new DetailsInfomationUser();
			try {
				List<DetailsInfomationUser> detailsList = db.getData();
				// An empty table gets a new parent row; otherwise the update targets id 1. Both
				// paths mark the row as parent true.
				if (detailsList.isEmpty()) {
					details.name = editName.getText().toString();
					details.birthday = txtNumberBirth.getText().toString();
					details.gender = gender;
					details.email = editEmail.getText().toString();
					details.parent = "true";
					details.isNewObject = true;
				} else {
					details.id = 1;
					details.name = editName.getText().toString();
					details.birthday = txtNumberBirth.getText().toString();
					details.gender = gender;
					details.email = editEmail.getText().toString();
					details.parent = "true";
					details.isNewObject = false;
				}
				db.save(details);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.closeConnection();
			}
			// The profile list is rebuilt after the save attempt even if the save threw, so the
			// header shows whatever the table now holds.
			myProfileView.addListChild();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the background save and goes back to the previous
			// screen.
			showBack();
		}

	}
}
