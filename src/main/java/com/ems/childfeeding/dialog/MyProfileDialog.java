/*
 * Shows a static explanation of profiles in four fixed paragraphs: the tools work from the user's
 * own information, a profile for the user and each child is needed for the assessment tools and
 * the Tips and Tools, and entries are kept for the next use. It holds no state, and its close icon
 * only dismisses it.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;

public class MyProfileDialog extends Dialog {


    public MyProfileDialog(Context context) {
        super(context, R.style.FullHeightDialog);
        setContentView(R.layout.dialog_my_profile);

        TextView view = (TextView) findViewById(R.id.txtTitle);
        TextView txtRow1 = (TextView) findViewById(R.id.txtRow1);
        TextView txtRow2 = (TextView) findViewById(R.id.txtRow2);
        TextView txtRow3 = (TextView) findViewById(R.id.txtRow3);
        TextView txtRow4 = (TextView) findViewById(R.id.txtRow4);
        ImageView btnClose = (ImageView) findViewById(R.id.btnClose);

        // The app font goes on the four body rows only; the title keeps the font from the layout.
        FontUtil.getInstance(context).changeFont(txtRow1, txtRow2, txtRow3, txtRow4);

        txtRow1.setText("This resource offers tools that can be used to assess, monitor, and review child feeding problems over time.");
        txtRow2.setText("All tools are unique to you \u2013 so they work by using information provided by you, about you and your child.");
        txtRow3.setText("In order to use the Feeding Difficulties Assessment tools and the Tips and Tools, you will need to " +
                "create a profile for yourself and the child/children that you wish to monitor.");
        txtRow4.setText("The information that you provide will be stored and made available to you the next time you use the app.");

        // The close icon is the only view given a listener, so an inline one serves.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
