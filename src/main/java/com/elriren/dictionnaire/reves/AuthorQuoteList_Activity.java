/*
 * Lists the quotes of one author, fetched as JSON in the background from a URL built from
 * Constant.AUTHOR_IDD. MyTask shows a blocking progress dialog, downloads the text, parses each
 * entry of the "Quotes" array into an item, and then copies the ids, texts and author names into
 * three parallel arrays before attaching the adapter. A tap on a row opens All_Inflater_Activity
 * with the row position and those arrays, so the row order must match the array order; both come
 * from the same list in the same order. Without a network, an alert is shown and no request is
 * made.
 */
package com.elriren.dictionnaire.reves;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elriren.dictionnaire.reves.adapter.AuthorQuoteList_Adapter;
import com.elriren.dictionnaire.reves.item.Item_AuthorQuoteList_Activity;
import com.elriren.dictionnaire.reves.util.AlertDialogManager;
import com.elriren.dictionnaire.reves.util.Constant;
import com.elriren.dictionnaire.reves.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorQuoteList_Activity extends Activity {

	List<Item_AuthorQuoteList_Activity> arrayOfauthorlistquote;
	AlertDialogManager alert = new AlertDialogManager();
	Item_AuthorQuoteList_Activity itemauthorlistquote;

	ListAdapter authorlistquoteadapter;
	ListView listView;
	/**
	 * The lists collect values one at a time, and the arrays hold the same values in the form the
	 * intent extras take.
	 */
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
		arrayOfauthorlistquote = new ArrayList<Item_AuthorQuoteList_Activity>();
		allListQuotes = new ArrayList<String>();
		allListQuotesid = new ArrayList<String>();
		allListQuotesAutho = new ArrayList<String>();

		// The arrays start with length 0, because the lists are still empty, and are replaced only
		// when a fetch succeeds.
		allArrayQuotes = new String[allListQuotes.size()];
		allArrayQuotesid = new String[allListQuotesid.size()];
		allArrayQuotesAutho = new String[allListQuotesAutho.size()];

		if (JsonUtils.isNetworkAvailable(AuthorQuoteList_Activity.this)) {
			// The author id is appended to the query as it is, with no encoding.
			new MyTask()
					.execute("http://www.quotes-api.example/reves/quotes/api.php?aid="
							+ Constant.AUTHOR_IDD);
		} else {
			showToast("No Network Connection!!!");
			alert.showAlertDialog(
					AuthorQuoteList_Activity.this,
					"Internet Connection Error",
					"Please connect to working Internet connection", false);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Intent intshow = new Intent(AuthorQuoteList_Activity.this,
						All_Inflater_Activity.class);
				intshow.putExtra("POSITION", position);
				// These are the arrays as they are at tap time; before the fetch finishes they are
				// still the empty arrays from onCreate.
				intshow.putExtra("QUOTESID", allArrayQuotesid);
				intshow.putExtra("QUOTES", allArrayQuotes);
				intshow.putExtra("QUOTESAUTHO", allArrayQuotesAutho);
				startActivity(intshow);

			}
		});

	}

	public void setAdapterToListview() {
		authorlistquoteadapter = new AuthorQuoteList_Adapter(
				AuthorQuoteList_Activity.this, R.layout.alllist_item,
				arrayOfauthorlistquote);
		listView.setAdapter(authorlistquoteadapter);
	}

	public void showToast(String msg) {
		Toast.makeText(AuthorQuoteList_Activity.this, msg, Toast.LENGTH_LONG)
				.show();
	}

	private class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(AuthorQuoteList_Activity.this);
			pDialog.setMessage("Chargement...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			// Runs off the UI thread; the string it returns is handed to onPostExecute on the UI
			// thread.
			return JsonUtils.getJSONString(args[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null or empty download is reported by a toast and an alert dialog, and the list is
			// left without an adapter.
			if ((result == null) || (result.length() == 0)) {
				showToast("Server Connection Error");
				alert.showAlertDialog(
						AuthorQuoteList_Activity.this,
						"Server Connection Error",
						"May Server Under Maintaines Or Low Network", false);
			} else {
				// If the JSON fails partway, the items parsed before the failure are kept and
				// still listed, and a toast tells of the failure.
				try {
					JSONObject mainJson = new JSONObject(result);
					JSONArray jsonArray = mainJson.getJSONArray("Quotes");

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);
						Item_AuthorQuoteList_Activity objItem = new Item_AuthorQuoteList_Activity();

						objItem.setAuthorListQuotes(objJson.getString("quote"));
						objItem.setAuthorListId(objJson.getString("id"));
						objItem.setAuthorListAuthorName(objJson
								.getString("author_name"));
						arrayOfauthorlistquote.add(objItem);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					showToast("Server Connection Error");
				}

				// Each toArray call gets an array that is one element too short, so List.toArray
				// allocates a new one; after n items each array has length n.
				for (int i = 0; i < arrayOfauthorlistquote.size(); i++) {
					itemauthorlistquote = arrayOfauthorlistquote.get(i);
					allListQuotesid.add(itemauthorlistquote.getAuthorListId());
					allArrayQuotesid = allListQuotesid
							.toArray(allArrayQuotesid);
					allListQuotes.add(itemauthorlistquote.getAuthorListQuotes());
					allArrayQuotes = allListQuotes.toArray(allArrayQuotes);
					allListQuotesAutho.add(itemauthorlistquote
							.getAuthorListAuthorName());
					allArrayQuotesAutho = allListQuotesAutho
							.toArray(allArrayQuotesAutho);
				}
				// The adapter is attached even when nothing was parsed, which gives an empty list.
				setAdapterToListview();
			}
		}
	}

}
