package com.elriren.dictionnaire.reves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteViewerTest {

	private All_Inflater_Activity viewer;

	private void open(int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), All_Inflater_Activity.class)
				.putExtra("POSITION", position)
				.putExtra("QUOTESID", new String[] { "1", "2", "3" })
				.putExtra("QUOTES", new String[] { "q1", "q2", "q3" })
				.putExtra("QUOTESAUTHO", new String[] { "a1", "a2", "a3" });
		viewer = Robolectric.buildActivity(All_Inflater_Activity.class, intent).setup().get();
	}

	private void tap(int id, int times) {
		for (int i = 0; i < times; i++) {
			viewer.findViewById(id).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String shown() {
		return ((TextView) viewer.findViewById(R.id.text_maintext)).getText().toString();
	}

	private int favIcon() {
		return shadowOf(((ImageView) viewer.findViewById(R.id.img_favorite)).getDrawable())
				.getCreatedFromResId();
	}

	@Test
	public void nextAndPreviousWrapAround() {
		open(2);
		assertEquals("q3", shown());
		tap(R.id.img_next, 1);
		assertEquals("q1", shown());
		tap(R.id.img_previous, 1);
		assertEquals("q3", shown());
		tap(R.id.img_previous, 1);
		assertEquals("q2", shown());
	}

	@Test
	public void interstitialOnTheFifthNextThenEveryThird() {
		open(0);
		tap(R.id.img_next, 4);
		assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
		tap(R.id.img_next, 1);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		tap(R.id.img_next, 2);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		tap(R.id.img_next, 1);
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void zoomStaysBetween15And50() {
		open(0);
		TextView text = viewer.findViewById(R.id.text_maintext);
		tap(R.id.img_zoomplus, 40);
		assertEquals(50f, text.getTextSize(), 0f);
		tap(R.id.img_zoomminus, 40);
		assertEquals(15f, text.getTextSize(), 0f);
	}

	@Test
	public void shareSendsQuoteAndAuthorShown() {
		open(0);
		tap(R.id.img_next, 1);
		tap(R.id.img_share, 1);
		Intent sent = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("q2-a2", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favouriteTogglesAndTheIconFollowsEachQuote() {
		open(0);
		assertEquals(R.drawable.fav, favIcon());
		tap(R.id.img_favorite, 1);
		assertEquals("Ajouter au Favoris", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.fav_hover, favIcon());
		assertEquals("q1", viewer.db.getFavRow("1").get(0).getQuote());

		tap(R.id.img_next, 1);
		assertEquals(R.drawable.fav, favIcon());
		tap(R.id.img_previous, 1);
		assertEquals(R.drawable.fav_hover, favIcon());

		tap(R.id.img_favorite, 1);
		assertEquals("Supprimer des Favoris", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.fav, favIcon());
		assertTrue(viewer.db.getFavRow("1").isEmpty());
	}

	@Test
	public void headerIconGoesBack() {
		open(0);
		tap(R.id.img_headericon, 1);
		assertTrue(viewer.isFinishing());
	}
}
