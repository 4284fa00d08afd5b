/*
 * Shows an introduction to the exposure monitor. The constructor inflates the layout and applies
 * the app font to the title, the two headings, the two body texts and the start button. It then
 * fills both body texts with fixed copy and registers this view as the start button's click
 * listener. A tap on that button makes onClick build a SelectChildExposureMonitorView from the
 * saved context and parent and pass it to showNext, which is inherited from StackView.
 */
package com.ems.childfeeding.view.start.tipsandtools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.view.start.tipsandtools.exposure.monitor.SelectChildExposureMonitorView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

/**
 * Acts as its own click listener, so onClick tells buttons apart only by view id.
 */
public class ExposureMonitorView extends StackView implements View.OnClickListener {
	/**
	 * Both fields are kept because onClick runs after construction and needs the same context and
	 * parent to build the next screen.
	 */
	private Context context;
	private PageView parent;
	public ExposureMonitorView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		// The findViewById calls below look up ids from this layout, so the layout is set first.
		setContentView(R.layout.view_exposure_monitor);
		
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		
		TextView txtIntro = (TextView) findViewById(R.id.txtIntroduction);
		TextView txtContentIntro = (TextView) findViewById(R.id.txtContentIntroduction);
		
		TextView txtWhatCan = (TextView) findViewById(R.id.txtWhatCanParentDo);
		TextView txtContentWhatCan = (TextView) findViewById(R.id.txtContentWhatCanParentDo);
		
		TextView btnStart = (TextView) findViewById(R.id.btnStartExposureMonitor);
		
		// All six views go through FontUtil in one call, so the headings and the button share the
		// same font handling.
		FontUtil.getInstance(context).changeFont(btnTitle, txtIntro, txtContentIntro, txtWhatCan, txtContentWhatCan, btnStart);

		// The body copy is set in code, so any text these ids carry in the layout is replaced at
		// run time.
		txtContentIntro.setText("Most Children require up to 15 – 20 exposures to a food before they will taste it. " +
				"This means that a food may be refused up to 15 – 20 times.\n\n"+
				"Research suggests that most parents do not persist in offering a food beyond five rejections.\n\n"+
				"Trying to remember how many times a food has been offered can be difficult. Therefore, in order to help with this monitoring process, " +
				"and to ensure that foods are not prematurely removed from a child’s diet, we have developed a simple Exposure Monitor.");
		
		txtContentWhatCan.setText("The Exposure Monitor works by providing parents with a simple and easy-to-use way of recording exposures to food. " +
				"It allows parents to record when a food is offered, and as little or as much additional information as they wish. " +
				"For example, it was given as a snack or a meal, raw or cooked, and whether the food was refused or eaten.\n\n"+
				"The Exposure Monitor is very easy to use. Simply enter the name of the food to be monitored, and click on ‘Add Exposure’ each time you offer the food to record the exposure number. " +
				"If you want to, you can also click on ‘Add Detail’ to record any additional information. At the end of the 20 exposures you will hopefully be able to see how acceptance has improved, " +
				"and what types of exposure may work best with your child. If after 20 exposures your child has still not tasted or eaten the food, further guidance will be offered.\n\n"+
				"To start using the Exposure Monitor, click on the 'Start' button at the bottom of the screen"
				);
		// Only the start button gets a listener; none of the other text views react to taps
		// through this class.
		btnStart.setOnClickListener(this);
		
		
	}

	@Override
	public String getScreenName() {
		return "Exposure Monitor";
	}

	@Override
	public void onClick(View v) {
		// Any view id other than the start button falls to default and does nothing.
		switch (v.getId()) {
			case R.id.btnStartExposureMonitor:
				
				// A new screen object is built on every tap rather than reused.
				showNext(new SelectChildExposureMonitorView(context, parent));
				break;

			default:
				break;
		}
	}

}
