/*
 * Builds a fixed about screen made of four text views that all get the shared font. The first body
 * view takes plain text split into paragraphs with "\n\n". The second takes HTML parsed by
 * Html.fromHtml, so the names show in bold and the breaks come from tags. The title and team
 * heading keep whatever text the layout gives them. The screen name matches the action bar title
 * that BaseViewActivity sets.
 */
package com.ems.childfeeding.view.whoweare;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class WhoWeAreView extends StackView {

	public WhoWeAreView(Context context, PageView parent) {
		super(context, parent);
		setContentView(R.layout.view_who_we_are);

		TextView txtContent1 = (TextView) findViewById(R.id.txtContent1);
		TextView txtContent2 = (TextView) findViewById(R.id.txtContent2);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtMeetTheTeam = (TextView) findViewById(R.id.txtMeetTheTeam);
		// Every view passed here must exist in view_who_we_are, because each one is looked up by
		// id just above.
		FontUtil.getInstance(context).changeFont(txtContent1, txtContent2, btnTitle,txtMeetTheTeam);

		txtContent1.setText("This app has been developed by specialist children\u2019s feeding researchers "
				+ "at Loughborough University Centre for Research into Eating Disorders. We are a  group "
				+ "of academics that undertake research looking at various aspects of children\u2019s "
				+ "eating behaviour and parenting at mealtimes. Importantly, we are also mothers to "
				+ "pre-school aged children.\n\nWe know that difficult mealtimes can be frustrating, "
				+ "stressful and upsetting, for both the parent and the child. We also know that "
				+ "many parents look for information on feeding problems, but often cannot find credible "
				+ "and useful advice. Because of this, we have developed this app to empower parents "
				+ "with information and skills that they need to understand and manage common feeding "
				+ "problems and to promote a healthy diet. We hope that you will find it useful.");

		// In HTML, raw newlines count as whitespace, so line breaks have to come from <br> tags.
		// Each pair of "<br></br>" lines separates one entry from the next with a blank line.
		txtContent2.setText(Html.fromHtml("<b>Dr Anna Brooke</b> is a Research Fellow "
				+ "within LUCRED whose work includes identifying effective strategies and "
				+ "creating interventions to help parents with child feeding.<br></br>"
				+ "<br></br>"
				+ "<b>Dr Helen Marsh</b> is an Honorary Senior Research Fellow at "
				+ "Loughborough University and a Senior Lecturer in Psychology at Aston University. "
				+ "Her research is focused on the factors that influence child eating behaviour and weight.<br></br>"
				+ "<br></br>" 
				+ "<b>Dr Ruth Calloway</b> is a Lecturer "
				+ "at Loughborough University whose research expertise includes "
				+ "parenting during mealtimes."));
	}

	/**
	 * This returns the same title that BaseViewActivity sets on the action bar.
	 */
	@Override
	public String getScreenName() {
		return "Child Feeding Guide";
	}

}
