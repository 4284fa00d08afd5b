/*
 * Renders month-grid cells from strings that pair a day number with a color tag. Each cell is
 * styled by its tag, and when checking is on, the cell whose number matches the constructor's day
 * is highlighted. getCount, getItem and getView all read the list field, so setList and
 * setCheckCurrentDay change what the next drawn cells show.
 */
package com.ems.childfeeding.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ems.childfeeding.R;

import java.util.Calendar;
import java.util.List;

public class CalendarAdapter extends ArrayAdapter<String> {
	private Context context;
	private int textViewResourceId;
	private List<String> list;
	private Calendar calendar;
	private String day;
	private boolean isCheckCurrentDay = true;

	public CalendarAdapter(Context context, int textViewResourceId,
			List<String> list, String day) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.textViewResourceId = textViewResourceId;
		this.list = list;

		// Compared as text with the day part of each item, so "5" matches "5-BLACK" but "05" does
		// not.
		this.day = day;

	}

	public boolean isCheckCurrentDay() {
		return isCheckCurrentDay;
	}

	public void setCheckCurrentDay(boolean isCheckCurrentDay) {
		this.isCheckCurrentDay = isCheckCurrentDay;
	}

	/**
	 * Only swaps the reference; the three overridden readers use the new list from then on.
	 */
	public void setList(List<String> list) {
		this.list = list;
	}

	@Override
	public String getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					textViewResourceId, null);
		}

		// Items are encoded as "<day>-<GRAY|BLACK>"
		String[] day_color = list.get(position).split("-");
		TextView number = (TextView) convertView
				.findViewById(R.id.txtDayInMonth);
		number.setText(day_color[0]);
		// Both branches set the background because a recycled view may still carry the focus
		// drawable from an earlier cell.
		if (day_color[1].equals("GRAY")) {
			number.setTextColor(Color.parseColor("#CDCDCD"));
			number.setBackgroundResource(R.drawable.item_calendar);
		} else {
			number.setTextColor(Color.parseColor("#2D2D2D"));
			number.setBackgroundResource(R.drawable.item_calendar);
		}
		// Example: with day "15" and checking on, "15-BLACK" gets white text on the focus
		// drawable, while "15-GRAY" keeps its gray style.
		if (day_color[0].equals(day) && isCheckCurrentDay()
				&& day_color[1].equals("BLACK")) {
			number.setTextColor(Color.WHITE);
			number.setBackgroundResource(R.drawable.item_calendar_focus);

		}

		return convertView;
	}
}
