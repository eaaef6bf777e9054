package com.elriren.dictionnaire.reves.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elriren.dictionnaire.reves.item.Item_AuthorQuoteList_Activity;

import java.util.List;

/**
 * Shows each item's quote in the row layout, whose root is a TextView.
 */
public class AuthorQuoteList_Adapter extends
		ArrayAdapter<Item_AuthorQuoteList_Activity> {

	public AuthorQuoteList_Adapter(Activity act, int resource,
			List<Item_AuthorQuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getAuthorListQuotes());
		return row;
	}
}
