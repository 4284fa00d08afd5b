/*
 * Shows a full-height dialog that asks for a food name and hands it back through the
 * CalendarDialog.OnDateSetEvent callback, which here carries the food name rather than a date. The
 * save button checks the text and either warns with a toast or reports the name and closes; the
 * close button just closes.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.childfeeding.App;
import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;

public class AddFoodDialog extends Dialog implements View.OnClickListener {
    private EditText editFoodName;
    private Context context;

    /**
     * Gets the trimmed food name on save; it is never called with empty or whitespace-only text.
     */
    private CalendarDialog.OnDateSetEvent onDateSetEvent;

    public AddFoodDialog(Context context, CalendarDialog.OnDateSetEvent onDateSetEvent) {
        super(context, R.style.FullHeightDialog);
        this.onDateSetEvent = onDateSetEvent;
        this.context = context;
        setContentView(R.layout.dialog_add_food);

        TextView txtAddFood = (TextView) findViewById(R.id.txtAddFood);
        editFoodName = (EditText) findViewById(R.id.editFoodName);
        TextView btnSaveFood = (TextView) findViewById(R.id.btnSaveFood);
        ImageView btnClose = (ImageView) findViewById(R.id.btnClose);

        FontUtil fontUtil = FontUtil.getInstance(context);
        fontUtil.changeFont(txtAddFood, btnSaveFood);

        btnClose.setOnClickListener(this);
        btnSaveFood.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveFood:
                // Trimming first means input of only spaces counts as empty, so "   " shows the
                // toast and leaves the dialog open.
                String food = editFoodName.getText().toString().trim();
                if (food.equals("")) {
                    App.showToast(context, "Please ensure you enter a Food", Toast.LENGTH_SHORT);
                } else {
                    // The callback runs before dismiss, so the caller gets the name while the
                    // dialog is still showing.
                    onDateSetEvent.onDateSet(food);
                    dismiss();
                }
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }
}
