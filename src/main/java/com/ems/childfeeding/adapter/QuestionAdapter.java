/*
 * Supplies list rows built from the question layout, using the view-holder pattern. The first time
 * a row is inflated, its twelve text views are looked up once and stored in a Holder attached as
 * the view's tag. Recycled rows take the Holder back from the tag instead of searching again. The
 * list supplies only the row count here; getView sets no text, so each row shows the layout as
 * inflated.
 */
package com.ems.childfeeding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ems.childfeeding.R;

import java.util.List;

public class QuestionAdapter extends ArrayAdapter<String> {

	private Context context;
	private int textViewResourceId;
	private List<String> list;

	public QuestionAdapter(final Context context, final int textViewResourceId,
			final List<String> list) {
		// The superclass gets the same list, but getCount reads the field directly.
		super(context, textViewResourceId, list);
		this.context = context;
		this.textViewResourceId = textViewResourceId;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(textViewResourceId, null);
			holder.nameQuestion = (TextView) convertView
					.findViewById(R.id.nameQuestion);
			holder.txtNever = (TextView) convertView.findViewById(R.id.txtNever);
			holder.txtSometimes = (TextView) convertView.findViewById(R.id.txtSometimes);
			holder.txtOften = (TextView) convertView.findViewById(R.id.txtOften);
			holder.txtProblem = (TextView) convertView
					.findViewById(R.id.txtProblemForYou);
			holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
			holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
			holder.btn3 = (TextView) convertView.findViewById(R.id.btn3);
			holder.btn4 = (TextView) convertView.findViewById(R.id.btn4);
			holder.btn5 = (TextView) convertView.findViewById(R.id.btn5);
			holder.btnYes = (TextView) convertView.findViewById(R.id.btnYes);
			holder.btnNo = (TextView) convertView.findViewById(R.id.btnNo);

			// The tag lets the else branch skip all twelve lookups when a row is recycled.
			convertView.setTag(holder);
		} else {
			// A convertView tagged with anything other than a Holder would make this cast throw.
			holder = (Holder) convertView.getTag();
		}

		return convertView;
	}

	/**
	 * Plain field bag with no behaviour; a field is null when the inflated layout lacks the
	 * matching id.
	 */
	private class Holder {
		TextView btn1;
		TextView btn2;
		TextView btn3;
		TextView btn4;
		TextView btn5;
		TextView btnYes;
		TextView btnNo;
		TextView nameQuestion;
		TextView txtNever;
		TextView txtSometimes;
		TextView txtOften;
		TextView txtProblem;

	}

}
