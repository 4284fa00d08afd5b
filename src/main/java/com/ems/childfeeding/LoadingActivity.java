/*
 * Splash screen that fills the local database with default rows on first launch, then opens
 * MainActivity. onCreate shows the credit text and starts LoadData. LoadData checks a flag in the
 * "MyPref" preferences and, if it is unset, inserts 35 question rows, 35 problem rows and 7 score
 * rows through one shared connection, copies the app icon to external storage, and then sets the
 * flag. Once that work returns, onPostExecute waits 1500 ms before starting MainActivity and
 * finishing this screen.
 */
package com.ems.childfeeding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.ems.childfeeding.model.Problem;
import com.ems.childfeeding.model.Question;
import com.ems.childfeeding.model.Score;
import com.gzone.database.DbAccessor;
import com.gzone.database.DbHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_loading);
		TextView txtContent = (TextView) findViewById(R.id.txtContent);
		TextView txtCopyRight = (TextView) findViewById(R.id.txtCopyRight);
		txtContent.setText("This app has been developed by specialist children’s feeding\nresearchers at the Sample Institute\nof Feeding Studies");
		txtCopyRight.setText("© SAMPLEINST – Copyright Sample Institute");
		// Seeding runs off the UI thread, and navigation waits for it because it starts only in
		// onPostExecute.
		new LoadData().execute();
	}

	class LoadData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			SharedPreferences mPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			// The "key" flag is written once seeding has run, so later launches skip every insert.
			boolean isWasLoaded = mPrefs.getBoolean("key", false);
			if (!isWasLoaded) {
				DbHelper dbHelper = new DbHelper(LoadingActivity.this);
				// One connection serves all three accessors and is closed in the finally block
				// below.
				SQLiteDatabase connection = dbHelper.getConnection();
				DbAccessor<Question> dbQuestionAdapter = new DbAccessor<Question>(LoadingActivity.this, Question.class, connection);
				DbAccessor<Problem> dbProblemAdapter = new DbAccessor<Problem>(LoadingActivity.this, Problem.class, connection);
				DbAccessor<Score> dbScoreAdapter = new DbAccessor<Score>(LoadingActivity.this, Score.class, connection);
				try {
					// insert default data
					// insert questions
					for (int i = 0; i < 35; i++) {
						Question question = new Question(i + 1, 0, 0);
						question.isNewObject = true;
						dbQuestionAdapter.save(question);

						Problem problem = new Problem(i + 1, 0, 0);
						problem.isNewObject = true;
						dbProblemAdapter.save(problem);
					}
					// insert score
					for (int i = 0; i < 7; i++) {
						// All seven Score rows are built with the same values, (-1, -1).
						Score score = new Score(-1, -1);
						score.isNewObject = true;
						dbScoreAdapter.save(score);
					}

					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
					saveImageToSDCard(bitmap);
				} catch (Exception e) {
					// An error is only printed. The flag below is still set, so seeding is not
					// attempted again on the next launch.
					e.printStackTrace();
				} finally {
					dbHelper.closeConnection();
				}
				// Store Value
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putBoolean("key", true);
				editor.commit();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Handler handler = new Handler();
			// The delay keeps the splash visible for 1.5 s after seeding. finish() removes this
			// activity, so Back from MainActivity does not return here.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}
			}, 1500);
		}

	}

	/**
	 * Writes the bitmap as a PNG at quality 100 to ChildFeeding/app_icon.png on external storage.
	 * It returns false for a null bitmap or an exception, and true otherwise, including when
	 * storage is not mounted and nothing was written.
	 */
	public boolean saveImageToSDCard(Bitmap bitmap) {
		if (bitmap != null) {
			FileOutputStream out = null;
			try {
				File viewer = new File(Environment.getExternalStorageDirectory() + "/ChildFeeding");
				String status = Environment.getExternalStorageState();
				if (status.equals(Environment.MEDIA_MOUNTED)) {
					viewer.mkdirs();
					out = new FileOutputStream(viewer + "/app_icon.png");
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				// The stream is opened only when storage is mounted, so it may still be null here.
				// A close error is printed and does not change the result.
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return true;
		}
		return false;
	}
}
