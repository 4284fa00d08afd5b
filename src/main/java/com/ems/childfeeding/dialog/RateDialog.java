package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ems.childfeeding.R;
import com.gzone.common.ConfigManager;

public class RateDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public RateDialog(Context context) {
        super(context, R.style.FullHeightDialog);
        this.context = context;
        setContentView(R.layout.dialog_rate);

        // Sets the window width to fill the parent instead of wrapping the content.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

        setCanceledOnTouchOutside(false);

        Button btnRateUs = (Button) findViewById(R.id.btnRateUs);
        btnRateUs.setOnClickListener(this);

        Button btnRemind = (Button) findViewById(R.id.btnRemind);
        btnRemind.setOnClickListener(this);

        Button btnNoThank = (Button) findViewById(R.id.btnNoThank);
        btnNoThank.setOnClickListener(this);

        ImageView btnClose = (ImageView) findViewById(R.id.btnCloseDialogRate);

        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRateUs:
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            // Remind stores nothing, unlike no-thanks.
            case R.id.btnRemind:
                dismiss();
                break;
            case R.id.btnNoThank:
                // Writes true under the key "no_rate", then calls commit before the dialog is
                // dismissed.
                ConfigManager configManager = new ConfigManager(context);
                configManager.putBoolean("no_rate", true);
                configManager.commit();
                dismiss();
                break;
            case R.id.btnCloseDialogRate:
                dismiss();
                break;
        }
    }
}
