/*
 * Builds a screen that lists who may benefit from the guide as two numbered lists followed by a
 * closing note. The constructor holds the item text in two local lists, then appends views to one
 * vertical container in a fixed order: the first heading and its numbered rows, then the second
 * heading and its rows, then the final note. Each row is a horizontal group with an orange number
 * label and a black item label. The context field exists so the two styling helpers can reach
 * FontUtil.
 */
package com.ems.childfeeding.view.appfor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

import java.util.ArrayList;
import java.util.List;

public class WhoIsThisAppForView extends StackView {
	
	/**
	 * Set before any styling helper runs, since both helpers pass it to FontUtil.
	 */
	private Context context ;

	public WhoIsThisAppForView(Context context, PageView parent) {
		super(context, parent);
		this.context = context ;
		setContentView(R.layout.view_who_is_this_app_for);
		// Item text for the two numbered lists; insertion order is display order, and adding an
		// entry adds a row with the next number.
		List<String> listTittle1 = new ArrayList<String>();
		List<String> listTittle2 = new ArrayList<String>();
		
		listTittle1.add("Find mealtimes frustrating");
		listTittle1.add("Sometimes pressure your child to eat");
		listTittle1.add("Are unsure how to increase your child’s fruit and vegetable intake");
		listTittle1.add("Use food as a reward or punishment or to soothe pain");
		listTittle1.add("Bribe your child to eat with rewards and treats");
		
		listTittle2.add("Won’t try new foods");
		listTittle2.add("Only eats a small range of foods");
		listTittle2.add("Only eats a small amount of food at mealtimes");
		listTittle2.add("Refuses fruits and/or vegetables");
		listTittle2.add("Eats too many unhealthy snack foods");
	
			
		LinearLayout layoutContent = (LinearLayout)findViewById(R.id.layoutContent);
		
		// Shared by every label in both lists, so a change to this one object changes them all.
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Used for the second heading and the closing note; setMargins takes pixels, so each gets
		// a 20-pixel gap above the list before it.
		LinearLayout.LayoutParams layoutParamsTitle2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		layoutParamsTitle2.setMargins(0, 20,0,0);
		
		TextView txtTitle1 = new TextView(context);
		TextView txtTitle2 = new TextView(context);
		TextView txtTitle3 = new TextView(context);
		
		setAttributeForTextBlack(txtTitle1);
		setAttributeForTextBlack(txtTitle2);
		setAttributeForTextBlack(txtTitle3);
		
		txtTitle1.setText("You might find this app useful if you:");
		txtTitle2.setText("You might find this app helpful if you feel that your child:");
		txtTitle3.setText("If you feel that your child’s feeding difficulties are more serious, we recommend that you contract your GP or health professional" +
				" for advice.");
		
		layoutContent.addView(txtTitle1, layoutParamsTxt);
		
		// Declared outside the loops so both reuse it; each loop resets it to zero, so both lists
		// number from 1.
		int i = 0 ;
		
		// Numbers are index plus one: index 0 shows "1 - " and index 4 shows "5 - ".
		for (i = 0; i < listTittle1.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context) ;
			TextView txtRow = new TextView(context) ;
			TextView txtContent = new TextView(context);
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow,layoutParamsTxt);
			layoutGroup.addView(txtContent,layoutParamsTxt);
			
			// Rows are appended straight after the first heading, so the second heading added
			// after this loop lands below the last row.
			layoutContent.addView(layoutGroup,layoutParamsGroup);
			
			txtRow.setText((i + 1) +" - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			txtContent.setText(listTittle1.get(i));
		}
		
		// Second heading, placed only once the first list is complete.
		layoutContent.addView(txtTitle2, layoutParamsTitle2);
		
		for (i = 0; i < listTittle2.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context) ;
			TextView txtRow = new TextView(context) ;
			TextView txtContent = new TextView(context);
			
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow,layoutParamsTxt);
			layoutGroup.addView(txtContent,layoutParamsTxt);

			
			layoutContent.addView(layoutGroup,layoutParamsGroup);
			txtRow.setText((i + 1) +" - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			txtContent.setText(listTittle2.get(i));
			
		}
		
		// The closing note goes last and uses the same top margin as the second heading.
		layoutContent.addView(txtTitle3, layoutParamsTitle2);	
	}
	
	/**
	 * Styles body text as black at size 13, which setTextSize reads as scaled pixels, then applies
	 * the app font.
	 */
	private void setAttributeForTextBlack(TextView tv){
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);	
	}
	
	/**
	 * Matches the black helper except for the orange colour parsed from the hex string; only the
	 * number labels use it.
	 */
	private void setAttributeForTextYellow(TextView tv){
		tv.setTextColor(Color.parseColor("#EA9C20"));
		tv.setTextSize(13);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);	
	}
	
	
	@Override
	public String getScreenName() {
		return "Child Feeding Guide";
	}
}
