/*
 * Lets the user edit a free-text "other" preparation, prefilled with the value passed in, and
 * returns it through CalendarDialog.OnDateSetEvent, used here as a plain string callback. OK
 * reports the trimmed text and closes; Cancel and the close icon close without calling back.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;

public class PreparationOtherDialog extends Dialog implements View.OnClickListener {
    private EditText editPreparation;

    private CalendarDialog.OnDateSetEvent onDateSetEvent;

    public PreparationOtherDialog(Context context, CalendarDialog.OnDateSetEvent onDateSetEvent, String other) {
        super(context, R.style.FullHeightDialog);
        this.onDateSetEvent = onDateSetEvent;
        setContentView(R.layout.dialog_preparation_other);

        TextView txtPreparation = (TextView) findViewById(R.id.txtPreparation);
        editPreparation = (EditText) findViewById(R.id.editPreparationOther);
        TextView btnOK = (TextView) findViewById(R.id.btnOK);
        TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
        ImageView btnClose = (ImageView) findViewById(R.id.btnClose);

        FontUtil fontUtil = FontUtil.getInstance(context);
        fontUtil.changeFont(txtPreparation, editPreparation, btnOK, btnCancel);

        btnClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        // Shows the earlier value from the caller, so pressing OK without changes returns that
        // value trimmed.
        editPreparation.setText(other);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnOK:
                // Unlike AddFoodDialog there is no empty check, so an empty or spaces-only field
                // is reported as an empty string.
                String other = editPreparation.getText().toString().trim();
                onDateSetEvent.onDateSet(other);
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
