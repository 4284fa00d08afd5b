/*
 * Presents a menu of six buttons, each opening one content screen. The constructor finds the
 * buttons in the inflated layout, applies the app font to all six in one call, and registers this
 * view as their shared click listener. onClick maps the clicked id to a new screen and pushes it
 * with showNext. It passes along the stored context and parent, so each new screen joins the same
 * page stack.
 */
package com.ems.childfeeding.view.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.view.aboutapp.AboutThisAppView;
import com.ems.childfeeding.view.appfor.WhoIsThisAppForView;
import com.ems.childfeeding.view.disclaimer.DisclaimerView;
import com.ems.childfeeding.view.start.StartMenuView;
import com.ems.childfeeding.view.wecanhelp.HowWeCanHelp;
import com.ems.childfeeding.view.whoweare.WhoWeAreView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class IntroPageView extends StackView implements View.OnClickListener{
    /**
     * Kept from the constructor so onClick can build the next screens.
     */
    private Context context;
    private PageView parent;

    public IntroPageView(Context context, PageView parent) {
        super(context, parent);

        this.context = context;
        this.parent = parent;

        setContentView(R.layout.view_intro_page);

        TextView btnWhoIsThisAppFor = (TextView) findViewById(R.id.btnWhoIsThisAppFor);
        TextView btnAboutThisApp = (TextView) findViewById(R.id.btnAboutThisApp);
        TextView btnWhoWeAre = (TextView) findViewById(R.id.btnWhoWeAre);
        TextView btnHowWeCanHelp = (TextView) findViewById(R.id.btnHowWeCanHelp);
        TextView btnStart = (TextView) findViewById(R.id.btnStart);
        TextView btnDisclaimer = (TextView) findViewById(R.id.btnDisclaimer);

        FontUtil.getInstance(context).changeFont(btnWhoIsThisAppFor, btnAboutThisApp, btnWhoWeAre,
                btnHowWeCanHelp, btnStart, btnDisclaimer);

        // A button left out of these registrations would never reach onClick, so its case below
        // would never run.
        btnWhoIsThisAppFor.setOnClickListener(this);
        btnAboutThisApp.setOnClickListener(this);
        btnWhoWeAre.setOnClickListener(this);
        btnHowWeCanHelp.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnDisclaimer.setOnClickListener(this);
    }

    @Override
    public String getScreenName() {
        return "Child Feeding Guide";
    }

    @Override
    public void onClick(View v) {
        // A new screen instance is created on every click, and ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.btnWhoIsThisAppFor:
                showNext(new WhoIsThisAppForView(context, parent));
                break;

            case R.id.btnAboutThisApp:
                showNext(new AboutThisAppView(context, parent));
                break;

            case R.id.btnWhoWeAre:
                showNext(new WhoWeAreView(context, parent));
                break;

            case R.id.btnHowWeCanHelp:
                showNext(new HowWeCanHelp(context, parent));
                break;

            case R.id.btnStart:
                showNext(new StartMenuView(context, parent));
                break;

            case R.id.btnDisclaimer:
                showNext(new DisclaimerView(context, parent));
                break;
        }
    }
}
