/*
 * Shows a caller-supplied title and message in a full-height dialog, in the app font, with a close
 * icon that dismisses it.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;

public class NotifyDialog extends Dialog implements View.OnClickListener {
    public NotifyDialog(Context context, String title, String content) {
        super(context, R.style.FullHeightDialog);
        setContentView(R.layout.dialog_miss_info);

        TextView txtTitle = (TextView) findViewById(R.id.txtMissInfo);
        TextView txtContent = (TextView) findViewById(R.id.txtContent);
        ImageView btnClose = (ImageView) findViewById(R.id.btnClose);

        FontUtil fontUtil = FontUtil.getInstance(context);
        fontUtil.changeFont(txtTitle, txtContent);

        txtTitle.setText(title);
        txtContent.setText(content);

        btnClose.setOnClickListener(this);
    }

    /**
     * Only the close icon has this listener, so every call here just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
