package com.elriren.dictionnaire.reves.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elriren.dictionnaire.reves.item.Item_CategoryQuoteList_Activity;

import java.util.List;

/**
 * Shows each item's quote in the row layout, whose root is a TextView.
 */
public class CategoryQuoteList_Activity_Adapter extends
		ArrayAdapter<Item_CategoryQuoteList_Activity> {

	public CategoryQuoteList_Activity_Adapter(Activity act, int resource,
			List<Item_CategoryQuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getCategryListQuotes());
		return row;
	}
}
