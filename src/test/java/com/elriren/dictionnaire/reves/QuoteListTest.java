package com.elriren.dictionnaire.reves;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.elriren.dictionnaire.reves.util.Constant;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteListTest {

	private HttpServer server;

	@Before
	public void serve() throws IOException {
		server = Launch.serveQuotes();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static void assertError(String toast, String title) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(title, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void authorListShowsItsQuotesAndOpensTheTappedOne() {
		Constant.AUTHOR_IDD = "1";
		Activity activity = Launch.openList(AuthorQuoteList_Activity.class);
		ListView list = activity.findViewById(R.id.all_list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Quoth the Raven \"Nevermore.\"", Launch.row(list, 2));

		shadowOf(list).performItemClick(2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(All_Inflater_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("POSITION", -1));
		assertArrayEquals(new String[] { "1", "3", "5" }, intent.getStringArrayExtra("QUOTESID"));
		assertEquals(Launch.row(list, 0), intent.getStringArrayExtra("QUOTES")[0]);
		assertEquals("Quoth the Raven \"Nevermore.\"", intent.getStringArrayExtra("QUOTES")[2]);
		assertArrayEquals(new String[] { "Edgar Allan Poe", "Edgar Allan Poe", "Edgar Allan Poe" },
				intent.getStringArrayExtra("QUOTESAUTHO"));
	}

	@Test
	public void categoryListPassesTheCategoryNameAsAuthor() {
		Constant.CATEGORYLIST_CIDD = "2";
		Activity activity = Launch.openList(CategoryQuoteList_Activity.class);
		ListView list = activity.findViewById(R.id.all_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Quoth the Raven \"Nevermore.\"", Launch.row(list, 1));

		shadowOf(list).performItemClick(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("POSITION", -1));
		assertArrayEquals(new String[] { "3", "5" }, intent.getStringArrayExtra("QUOTESID"));
		assertEquals(Launch.row(list, 1), intent.getStringArrayExtra("QUOTES")[1]);
		assertArrayEquals(new String[] { "La nuit", "La nuit" }, intent.getStringArrayExtra("QUOTESAUTHO"));
	}

	@Test
	public void jsonThatFailsPartwayKeepsTheQuotesBefore() throws IOException {
		server.stop(0);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "{\"Quotes\":[{\"id\":\"7\",\"quote\":\"kept\",\"author_name\":\"A\"},{\"id\":\"8\"}]}"
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

		Activity activity = Launch.openList(AuthorQuoteList_Activity.class);
		ListView list = activity.findViewById(R.id.all_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("kept", Launch.row(list, 0));
	}

	@Test
	public void noNetworkShowsTheConnectionErrorAndFetchesNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity activity = Launch.openList(AuthorQuoteList_Activity.class);
		assertError("No Network Connection!!!", "Internet Connection Error");
		assertNull(((ListView) activity.findViewById(R.id.all_list)).getAdapter());
	}

	@Test
	public void unreachableServerShowsTheServerError() {
		server.stop(0);
		Constant.CATEGORYLIST_CIDD = "1";
		Activity activity = Launch.openList(CategoryQuoteList_Activity.class);
		assertError("Server Connection Error", "Server Connection Error");
		assertNull(((ListView) activity.findViewById(R.id.all_list)).getAdapter());
	}
}
