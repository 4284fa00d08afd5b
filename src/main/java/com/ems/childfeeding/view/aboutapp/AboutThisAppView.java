/*
 * Shows a fixed, read-only screen of introductory text about the guide, reached from the intro
 * menu's about button. The constructor inflates the layout, styles the title and body through the
 * shared FontUtil instance, then fills the body with a hard-coded string. Nothing is kept on the
 * instance after construction.
 */
package com.ems.childfeeding.view.aboutapp;

import android.content.Context;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class AboutThisAppView extends	StackView {
	
	public AboutThisAppView(Context context, PageView parent) {
		super(context, parent);
		// Must run before the findViewById calls below, because both text views come from this
		// inflated layout.
		setContentView(R.layout.view_about_this_app);
		
		TextView btnTitle = (TextView)findViewById(R.id.btnTitle);
		TextView txtContent = (TextView)findViewById(R.id.txtContent);
		
		FontUtil.getInstance(context).changeFont(btnTitle,txtContent);
		
		txtContent.setText("Feeding children can be challenging and guidance is not "+
				"always easy to come by. We know this. This is why we have "+
				"created a resource to help those parents and other "+
				"caregivers who want to understand why their child is " +
				"'fussy' and what they can do to improve mealtimes.\n\n"+
				"The majority of children experience a stage of fussy eating "+
				"at some point. This behaviour is totally normal and not "+
				"something to be seriously concerned about. However, "+
				"the way in which this initial, normal fussiness is managed "+
				"can affect whether the fussiness continues as the child "+
				"grows older.\n\n"+
				"Please note that this app is intended to be used by anyone " +
				"who is responsible for feeding a child including parents, "+
				"grandparents, guardians, child minders, and staff at "+
				"nurseries and schools. For reasons of clarity, "+
				"all caregivers will be referred to as parents throughout.");
	}	
	
	/**
	 * Returns the same title as the other screens in this flow.
	 */
	@Override
	public String getScreenName() {
		return "Child Feeding Guide";
	}
}
