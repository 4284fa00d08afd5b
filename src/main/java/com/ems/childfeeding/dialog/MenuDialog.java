/*
 * Shows a small menu pinned to the top right of the window with visit-website and share entries.
 * Each entry calls the matching OnClickMenu method and then closes the menu, and a touch that no
 * menu view handles also closes it.
 */
package com.ems.childfeeding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ems.childfeeding.R;

public class MenuDialog extends Dialog implements View.OnClickListener {
    /**
     * Actions the host runs for the menu entries; each is called before the menu is dismissed.
     */
    public interface OnClickMenu {
        void OnClickBtnVisitWeb();
        void OnClickBtnShare();
    }
    private Context context;
    private OnClickMenu onClickMenu;

    public MenuDialog(Context context, OnClickMenu onClickMenu) {
        super(context, R.style.FullHeightDialog);
        this.context =context;
        this.onClickMenu = onClickMenu;
        setContentView(R.layout.dialog_menu);
        setCanceledOnTouchOutside(true);

        LinearLayout btnVisitWeb = (LinearLayout) findViewById(R.id.btnVisitWebsite);
        LinearLayout btnShare = (LinearLayout) findViewById(R.id.btnShare);
        btnVisitWeb.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        // Gravity TOP | RIGHT anchors the dialog window to the top-right corner, and y = 60 moves
        // it 60 pixels down from there.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.y = 60;

    }

    /**
     * Dialog gets touches here that no view in it handled, including ones outside the window, so
     * each such touch closes the menu; returning true marks the event as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVisitWebsite:
                onClickMenu.OnClickBtnVisitWeb();
                dismiss();
                break;
            case R.id.btnShare:
                onClickMenu.OnClickBtnShare();
                dismiss();
                break;
        }
    }
}
