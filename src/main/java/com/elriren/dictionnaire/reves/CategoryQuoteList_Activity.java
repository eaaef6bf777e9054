/*
 * Lists the quotes of one category, fetched as JSON in the background from a URL built from
 * Constant.CATEGORYLIST_CIDD, in the same way as the author list. MyTask shows a progress dialog,
 * downloads the text, parses each entry of "Quotes" into an item, and copies the ids, texts and
 * category names into three parallel arrays before attaching the adapter. A tap opens
 * All_Inflater_Activity with the position and those arrays; the category name fills the slot that
 * screen uses as the author, so shared text ends with the category. Without a network only the
 * alert is shown.
 */
package com.elriren.dictionnaire.reves;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elriren.dictionnaire.reves.adapter.CategoryQuoteList_Activity_Adapter;
import com.elriren.dictionnaire.reves.item.Item_CategoryQuoteList_Activity;
import com.elriren.dictionnaire.reves.util.AlertDialogManager;
import com.elriren.dictionnaire.reves.util.Constant;
import com.elriren.dictionnaire.reves.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryQuoteList_Activity extends Activity {

	List<Item_CategoryQuoteList_Activity> arrayOfcategorylistquote;
	AlertDialogManager alert = new AlertDialogManager();
	Item_CategoryQuoteList_Activity itemcategorylistquote;

	ListAdapter categorylistquoteadapter;
	ListView listView;
	ArrayList<String> allListQuotes, allListQuotesid, allListQuotesAutho;

	String allArrayQuotes[], allArrayQuotesAutho[], allArrayQuotesid[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Removing Title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alllist_activity);

		AdView adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		listView = (ListView) findViewById(R.id.all_list);
		arrayOfcategorylistquote = new ArrayList<Item_CategoryQuoteList_Activity>();
		allListQuotes = new ArrayList<String>();
		allListQuotesid = new ArrayList<String>();
		allListQuotesAutho = new ArrayList<String>();
		// Empty arrays at first, so a tap before the data arrives sends arrays of length 0.
		allArrayQuotes = new String[allListQuotes.size()];
		allArrayQuotesid = new String[allListQuotesid.size()];
		allArrayQuotesAutho = new String[allListQuotesAutho.size()];
		if (JsonUtils.isNetworkAvailable(CategoryQuoteList_Activity.this)) {
			// The category id is appended to the end of the query string, with no encoding.
			new MyTask().execute("http://www.quotes-api.example/reves/quotes/api.php?cid&cat_id="
					+ Constant.CATEGORYLIST_CIDD);
		} else {
			showToast("No Network Connection!!!");
			alert.showAlertDialog(
					CategoryQuoteList_Activity.this,
					"Internet Connection Error",
					"Please connect to working Internet connection", false);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {

				Intent intshow = new Intent(CategoryQuoteList_Activity.this,
						All_Inflater_Activity.class);
				intshow.putExtra("POSITION", position);
				intshow.putExtra("QUOTESID", allArrayQuotesid);
				intshow.putExtra("QUOTES", allArrayQuotes);
				intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
				startActivity(intshow);
				// Logs each id passed on, one line per quote; this runs after startActivity has
				// been called and does not affect the screen that opens.
				for (int i = 0; i < allArrayQuotesid.length; i++) {
					Log.e("cat_id", allArrayQuotesid[i]);
				}

			}
		});

	}

	
	public void setAdapterToListview() {
		categorylistquoteadapter = new CategoryQuoteList_Activity_Adapter(
				CategoryQuoteList_Activity.this, R.layout.alllist_item,
				arrayOfcategorylistquote);
		listView.setAdapter(categorylistquoteadapter);
	}

	public void showToast(String msg) {
		Toast.makeText(CategoryQuoteList_Activity.this, msg, Toast.LENGTH_LONG)
				.show();
	}

	private class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is built on the UI thread before the download starts, and only
			// onPostExecute dismisses it.
			pDialog = new ProgressDialog(CategoryQuoteList_Activity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			return JsonUtils.getJSONString(args[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// An empty or missing response skips parsing and leaves the list without an adapter.
			if ((result == null) || (result.length() == 0)) {
				showToast("Server Connection Error");
				alert.showAlertDialog(CategoryQuoteList_Activity.this,
						"Server Connection Error",
						"May Server Under Maintaines Or Low Network", false);
			} else {
				// On a JSON failure, the items parsed before it remain in the list, and a toast
				// tells of it.
				try {
					JSONObject mainJson = new JSONObject(result);
					JSONArray jsonArray = mainJson.getJSONArray("Quotes");

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);
						Item_CategoryQuoteList_Activity objItem = new Item_CategoryQuoteList_Activity();

						// The keys "quote", "id" and "category_name" must all be present; a
						// missing key throws JSONException and stops the loop at that entry.
						objItem.setCategryListQuotes(objJson.getString("quote"));
						objItem.setCategryListId(objJson.getString("id"));
						objItem.setCategryListCatName(objJson
								.getString("category_name"));
						arrayOfcategorylistquote.add(objItem);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					showToast("Server Connection Error");
				}

				for (int i = 0; i < arrayOfcategorylistquote.size(); i++) {
					itemcategorylistquote = arrayOfcategorylistquote.get(i);
					allListQuotesid.add(itemcategorylistquote.getCategryListId());
					// The array given is shorter than the list by one, so toArray returns a new
					// array each time; for three items the arrays end with length 3.
					allArrayQuotesid = allListQuotesid.toArray(allArrayQuotesid);
					allListQuotes.add(itemcategorylistquote.getCategryListQuotes());
					allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
					allListQuotesAutho.add(itemcategorylistquote
							.getCategryListCatName());
					allArrayQuotesAutho = allListQuotesAutho
							.toArray(allArrayQuotesAutho);
				}
				// Built from the same list as the arrays, so row positions line up with the array
				// indexes sent on a tap.
				setAdapterToListview();
			}
		}
	}
}
