package com.elriren.dictionnaire.reves;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elriren.dictionnaire.reves.util.Constant;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import quotesapi.QuoteServer;

/**
 * Does the host's part: opens a list as the screen before it would, and with -Dopen=N the viewer.
 * mvn -q test -Dtest=Launch -Dlist=author|category -Did=1 [-Dopen=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the quotes server stand-in and points the app's HTTP at it. */
	static HttpServer serveQuotes() throws IOException {
		HttpServer server = QuoteServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Builds the list activity with its fetch run to the end. */
	static Activity openList(Class<? extends Activity> list) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity activity = Robolectric.setupActivity(list);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The text of row i as the list shows it. */
	static String row(ListView list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
	}

	@Test
	public void run() throws IOException {
		HttpServer server = serveQuotes();
		String id = System.getProperty("id", "1");
		Class<? extends Activity> list;
		if ("category".equals(System.getProperty("list", "author"))) {
			Constant.CATEGORYLIST_CIDD = id;
			list = CategoryQuoteList_Activity.class;
		} else {
			Constant.AUTHOR_IDD = id;
			list = AuthorQuoteList_Activity.class;
		}
		Activity activity = openList(list);
		ListView listView = activity.findViewById(R.id.all_list);
		int rows = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
		System.out.println(list.getSimpleName() + " " + id + ": " + rows + " quotes");
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (int i = 0; i < rows; i++) {
			System.out.println(i + ": " + row(listView, i));
		}
		int open = Integer.parseInt(System.getProperty("open", "-1"));
		if (open >= rows) {
			System.out.println("no row " + open);
		} else if (open >= 0) {
			shadowOf(listView).performItemClick(open);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			Activity viewer = Robolectric.buildActivity(All_Inflater_Activity.class, intent).setup().get();
			System.out.println("viewer shows: "
					+ ((TextView) viewer.findViewById(R.id.text_maintext)).getText());
		}
		server.stop(0);
	}
}
