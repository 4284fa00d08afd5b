/*
 * Lists numbered steps: each row shows its 1-based position as a bold prefix and the string at
 * that position. The trailing arrow is hidden for positions that appear in the number list passed
 * in.
 */
package com.ems.childfeeding.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;

import java.util.List;

public class WhatToDoAdapter extends ArrayAdapter<String> {
	private Context context;
	private int textViewResourceId;
	private List<String> list;

	private List<Integer> listNumber;

	public WhatToDoAdapter(Context context, int textViewResourceId,
			List<String> list, List<Integer> listnumber) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.textViewResourceId = textViewResourceId;
		this.list = list;
		this.listNumber = listnumber;
	}


	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					textViewResourceId, parent, false);
		}
		TextView txtNumber = (TextView) convertView
				.findViewById(R.id.txtNumber);
		TextView txtContent = (TextView) convertView
				.findViewById(R.id.txtContent);
		ImageView imgArrow = (ImageView) convertView
				.findViewById(R.id.imgArrow);

		// Items whose 1-based number is listed show no arrow
		if (listNumber.indexOf(position + 1) != -1) {
			imgArrow.setVisibility(View.GONE);
		} else {
			imgArrow.setVisibility(View.VISIBLE);
		}

		FontUtil.getInstance(context).changeFont(txtNumber, txtContent);
		// Evaluated left to right, so position 2 gives 2 + 1 = 3 first and then the text "3 - ".
		txtNumber.setText(position + 1 + " - ");
		// Runs after the font change; a null typeface with BOLD makes Android fall back to its
		// default bold typeface for this view.
		txtNumber.setTypeface(null, Typeface.BOLD);
		txtContent.setText(list.get(position));

		return convertView;
	}
}
