/*
 * Shows a fixed message about reaching 20 exposures and offers a way on to further guidance. The
 * further-guidance button closes the dialog and then asks the ExposureResultsView it was given to
 * show its next further-guidance view; the close icon and exit button only close it.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.R;
import com.ems.childfeeding.view.start.tipsandtools.exposure.monitor.ExposureResultsView;

public class FurtherGuidanceDialog extends Dialog implements View.OnClickListener {
    private ImageView btnClose;
    private TextView content, btnFurtherGuidance, btnExit;
    /**
     * The view that opened this dialog; only the further-guidance button uses it.
     */
    private ExposureResultsView exposureResultsView;

    public FurtherGuidanceDialog(Context context, ExposureResultsView exposureResultsView) {
        super(context, R.style.FullHeightDialog);
        this.exposureResultsView = exposureResultsView;
        setContentView(R.layout.dialog_further_guidance);

        btnClose = (ImageView) findViewById(R.id.btnClose);
        content = (TextView) findViewById(R.id.content);
        btnFurtherGuidance = (TextView) findViewById(R.id.btnFurtherGuidance);
        btnExit = (TextView) findViewById(R.id.btnExit);

        content.setText("After 20 exposures, your child will hopefully be tasting and enjoying the food that " +
                "you are monitoring. If not, please refer to the Further Guidance information.");

        btnClose.setOnClickListener(this);
        btnFurtherGuidance.setOnClickListener(this);
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnFurtherGuidance:
                // dismiss runs before showNextFurtherGuidanceView, so the dialog is already
                // closing when the view moves on.
                dismiss();
                exposureResultsView.showNextFurtherGuidanceView();
                break;
            // Exit does the same as the close icon.
            case R.id.btnExit:
                dismiss();
                break;
        }
    }
}
