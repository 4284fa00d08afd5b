/*
 * Builds a fixed introductory screen that is shown inside a PageView's stack. It inflates its
 * layout, applies the shared font to the title and body text views, and fills the body with plain
 * text that is set in code. Its screen name is the same title that BaseViewActivity puts in the
 * action bar.
 */
package com.ems.childfeeding.view.wecanhelp;

import android.content.Context;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class HowWeCanHelp extends StackView {

	public HowWeCanHelp(Context context, PageView parent) {
		super(context, parent);
		setContentView(R.layout.view_how_we_can_help);

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtContent = (TextView) findViewById(R.id.txtContent);

		// The font is applied once, when the view is built, and it stays on the views when their
		// text is replaced.
		FontUtil.getInstance(context).changeFont(btnTitle, txtContent);

		txtContent.setText("Our aim is to educate parents about the science behind the behaviour "
				+ "and provide real strategies and tools that can be used to help tackle fussiness "
				+ "in a positive way. \n\nIn this resource you will be able to assess and monitor "
				+ "your own and your child\u2019s feeding behaviour, learn about common feeding "
				+ "problems, and access tips and tools that can be used to implement changes. "
				+ "We hope this resource will help to make mealtimes more enjoyable for parents and children.\n\n"
				+ "We recommend you start, by creating a profile and completing the Feeding Assessment "
				+ "Questionnaire in the What Help Do I Need section.");
	}

	@Override
	public String getScreenName() {
		return "Child Feeding Guide";
	}
}
