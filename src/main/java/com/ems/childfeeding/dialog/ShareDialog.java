/*
 * Shows a full-height dialog whose four share buttons and close button all go to onClick. onClick
 * builds one intent for the tapped button, adds the shared message as EXTRA_TEXT, starts the
 * intent and then dismisses the dialog whatever the outcome.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;

/**
 * Shares the app's message by Facebook, Twitter, email or SMS. Each button sends one intent and
 * closes the dialog.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
	/**
	 * Kept so that onClick can read strings and start activities after construction.
	 */
	private Context context;

	public ShareDialog(Context context) {
		super(context, R.style.FullHeightDialog);
		this.context = context;
		setContentView(R.layout.dialog_share);

		TextView txtFacebook = (TextView) findViewById(R.id.txtFacebook);
		TextView txtTwitter = (TextView) findViewById(R.id.txtTwitter);
		TextView txtEmail = (TextView) findViewById(R.id.txtEmail);
		TextView txtSMS = (TextView) findViewById(R.id.txtSMS);
		ImageView btnClose = (ImageView) findViewById(R.id.btnCloseDialogShare);

		// Each label takes the font that its content description names.
		FontUtil.getInstance(context).changeFont(txtFacebook, txtTwitter, txtEmail, txtSMS);

		findViewById(R.id.btnShareFb).setOnClickListener(this);
		findViewById(R.id.btnShareTwitter).setOnClickListener(this);
		findViewById(R.id.btnShareEmail).setOnClickListener(this);
		findViewById(R.id.btnShareSMS).setOnClickListener(this);
		btnClose.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String message = context.getString(R.string.share_message);
		Intent intent = null;
		// The close button matches no case, so intent stays null and the tap only dismisses.
		switch (v.getId()) {
		case R.id.btnShareFb:
			// setPackage sends the text to that one app instead of letting the system offer every
			// app that takes text/plain.
			intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana");
			break;
		case R.id.btnShareTwitter:
			intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.twitter.android");
			break;
		case R.id.btnShareEmail:
			// SENDTO with a bare mailto: URI lets only email apps answer; the subject line is the
			// app name.
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
			break;
		case R.id.btnShareSMS:
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			// The SMS text goes in "sms_body" here and, below, in EXTRA_TEXT as well.
			intent.putExtra("sms_body", message);
			break;
		}
		if (intent != null) {
			intent.putExtra(Intent.EXTRA_TEXT, message);
			// As in RateDialog, a missing app only prints the error.
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		dismiss();
	}
}
