package com.ems.childfeeding.view.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class DashboardView extends StackView implements View.OnClickListener {
    /**
     * Kept only so onClick can construct the next screen.
     */
    private Context context;
    private PageView parent;

    public DashboardView(Context context, PageView parent) {
        super(context, parent);

        this.context = context;
        this.parent = parent;

        setContentView(R.layout.view_dashboard);

        TextView txtContent = (TextView) findViewById(R.id.txtContent);
        TextView txtCopyRight = (TextView) findViewById(R.id.txtCopyRight);
        TextView btnGuide = (TextView) findViewById(R.id.btnGuide);

        txtContent.setText("This app has been developed by specialist children’s feeding\n" +
                "researchers at Harwick Institute of\n" +
                "Child Nutrition Studies");

        txtCopyRight.setText("© HICNS – Copyright Harwick Institute");

        btnGuide.setOnClickListener(this);
    }

    @Override
    public String getScreenName() {
        return "Child Feeding Guide";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        // Any other id is ignored; the guide button is the only view registered with this
        // listener.
        if (id == R.id.btnGuide)
            showNext(new IntroPageView(context, parent)) ;
    }

}
