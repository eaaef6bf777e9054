/*
 * Shows one quote at a time from three parallel arrays handed over in the launching intent: ids,
 * texts and author names, all indexed by the same position. The next and previous buttons step
 * through the quotes with wrap-around, and each step passes through changePreviewText and then
 * FirstFav, so the text and the favorite icon follow the same index. The zoom buttons change the
 * font size within fixed bounds, the share button sends the current quote as plain text, and the
 * favorite button adds or removes the current id through DatabaseHandler. A banner ad loads at
 * start, and every few next taps an interstitial is shown and reloaded.
 */
package com.elriren.dictionnaire.reves;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.elriren.dictionnaire.reves.favorite.DatabaseHandler;
import com.elriren.dictionnaire.reves.favorite.Pojo;

import java.util.List;

public class All_Inflater_Activity extends Activity {

    ImageView imageView, imgprev, imgnext, imgback, imgshare, imgadd,
            imagfavorite;

    ImageView imgsubstract;
    TextView txtmaintext;
    /**
     * Parallel arrays from the intent: the element at a given index in each array describes the
     * same quote, so all three must have the same length.
     */
    String[] allArrayQuotes, allArrayQuotesAutho, allArrayQuotesid;
    String Quote_Id, Quote_Text, QuoteAuthor_Name;

    Animation anifadein;

    public DatabaseHandler db;
    /**
     * Index of the quote on screen, used by the share, favorite and navigation handlers; after
     * onCreate it changes only in changePreviewText.
     */
    private int currentPosition = 0;

    /**
     * Font size set by the zoom buttons, kept between 15 and 50 by their bounds checks.
     */
    int textSize = 20;
    /**
     * Last valid index, for example 3 when four quotes are passed, used by both navigation buttons
     * to wrap around.
     */
    private static int TOTAL_TEXT;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Removing Title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllist_inflater_activity);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // banner
        adView.loadAd(adRequest);

        // interstitial
        interstitial = new InterstitialAd(All_Inflater_Activity.this);
        interstitial.setAdUnitId(getString(R.string.admob_id_interstitiel));
        // The interstitial is loaded here so that an ad may already be ready when the next button
        // first asks for one.
        interstitial.loadAd(adRequest);

        imgprev = (ImageView) this.findViewById(R.id.img_previous);
        imgnext = (ImageView) this.findViewById(R.id.img_next);
        imgadd = (ImageView) this.findViewById(R.id.img_zoomplus);
        imgsubstract = (ImageView) this.findViewById(R.id.img_zoomminus);
        imgshare = (ImageView) this.findViewById(R.id.img_share);
        imagfavorite = (ImageView) this.findViewById(R.id.img_favorite);

        // main text
        txtmaintext = (TextView) this.findViewById(R.id.text_maintext);

        anifadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slidedown);
        txtmaintext.startAnimation(anifadein);
        txtmaintext.setPadding(10, 5, 10, 5);

        imgback = (ImageView) this.findViewById(R.id.img_headericon);
        imgback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        db = new DatabaseHandler(getApplicationContext());

        Intent i = getIntent();
        // Falls back to the first quote when the intent carries no POSITION extra.
        currentPosition = i.getIntExtra("POSITION", 0);
        allArrayQuotesid = i.getStringArrayExtra("QUOTESID");
		allArrayQuotes = i.getStringArrayExtra("QUOTES");
		allArrayQuotesAutho = i.getStringArrayExtra("QUOTESAUTHO");
		
        txtmaintext.setText(allArrayQuotes[currentPosition]);

        TOTAL_TEXT = allArrayQuotes.length - 1;

        // Sets the favorite icon for the quote that was opened, before any button is pressed.
        FirstFav();

        imgnext.setOnClickListener(new OnClickListener() {

            // Countdown kept by this listener alone: it reaches 0 on the fifth tap, then resets to
            // 3, so later ads come on the 8th, 11th and so on.
            int adMobCounter = 5;

            @Override
            public void onClick(View v) {

                adMobCounter--;

                if (adMobCounter == 0) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            AdRequest interstitialAdRequest = new AdRequest.Builder()
                                    .build();
                            // Shows the ad loaded before, then loads a fresh one for the next time.
                            displayInterstitial();
                            // A fresh request is made right after the show attempt, so the
                            // following countdown has a chance to find a loaded ad.
                            interstitial.loadAd(interstitialAdRequest);
                        }
                    });

                    adMobCounter = 3;
                }

                anifadein = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.slidedown);
                txtmaintext.startAnimation(anifadein);
                // Sets the size on the view only; the textSize field keeps its value, so the next
                // zoom tap continues from that field and not from 17.
                txtmaintext.setTextSize(17);
                int positionToMoveTo = currentPosition;
                positionToMoveTo++;

                // Wraps from the last quote to the first: with four quotes, a tap at index 3 moves
                // to 0.
                if (currentPosition == TOTAL_TEXT) {
                    positionToMoveTo = 0;
                }

                // changePreviewText updates currentPosition first, because FirstFav reads the
                // index from that field.
                changePreviewText(positionToMoveTo);
                FirstFav();
            }
        });

        imgprev.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                anifadein = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.slidedown);
                txtmaintext.startAnimation(anifadein);
                txtmaintext.setTextSize(20);
                int positionToMoveTo = currentPosition;
                positionToMoveTo--;

                // Wraps from the first quote to the last: at index 0 the step gives -1, which
                // becomes TOTAL_TEXT.
                if (positionToMoveTo < 0) {
                    positionToMoveTo = TOTAL_TEXT;
                }

                changePreviewText(positionToMoveTo);
                FirstFav();
            }
        });

        imgadd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Growth stops at 50; starting from 20, thirty taps reach the cap and further taps
                // change nothing.
                if (textSize < 50) {

                    textSize = textSize + 1;
                    txtmaintext.setTextSize(textSize);
                }
            }
        });

        imgsubstract.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (textSize > 15) {

                    textSize = textSize - 1;
                    txtmaintext.setTextSize(textSize);
                }
            }
        });

        imgshare.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the quote, a hyphen, then the third array's entry at the same
                // index.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        allArrayQuotes[currentPosition] + "-"
                                + allArrayQuotesAutho[currentPosition]);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        imagfavorite.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Quote_Id = allArrayQuotesid[currentPosition];
                // Acts as a toggle: no stored row means the quote is added; a row whose first id
                // matches means it is removed, and the icon swaps in each case.
                List<Pojo> pojolist = db.getFavRow(Quote_Id);
                if (pojolist.size() == 0) {
					AddtoFav(currentPosition);
                } else if (pojolist.get(0).getPId().equals(Quote_Id)) {
					RemoveFav(currentPosition);
                }

            }
        });

    }

    public void displayInterstitial() {
        // When no ad has finished loading, the tap passes without showing anything.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Stores the id, text and author found at the given index, then shows the filled icon so the
     * display matches the database.
     */
    public void AddtoFav(int position) {

        Quote_Id = allArrayQuotesid[position];
        Quote_Text = allArrayQuotes[position];
        QuoteAuthor_Name = allArrayQuotesAutho[position];

        db.AddtoFavorite(new Pojo(Quote_Id, Quote_Text, QuoteAuthor_Name));
        Toast.makeText(getApplicationContext(), "Ajouter au Favoris",
                Toast.LENGTH_SHORT).show();

        imagfavorite.setImageResource(R.drawable.fav_hover);

    }

    public void RemoveFav(int position) {

        Quote_Id = allArrayQuotesid[position];

        // Only the id goes into the Pojo passed to DatabaseHandler.RemoveFav; the text and author
        // are not needed to remove the row.
        db.RemoveFav(new Pojo(Quote_Id));
        Toast.makeText(getApplicationContext(), "Supprimer des Favoris",
                Toast.LENGTH_SHORT).show();

        imagfavorite.setImageResource(R.drawable.fav);
    }

    public void FirstFav() {
        String quoteId = allArrayQuotesid[currentPosition];
        // An empty result shows the plain icon; when the first row's id matches, the filled icon
        // is shown. A non-empty result whose first id differs leaves the icon as it was.
        List<Pojo> pojolist = db.getFavRow(quoteId);
        if (pojolist.size() == 0) {
            imagfavorite.setImageResource(R.drawable.fav);
        } else if (pojolist.get(0).getPId().equals(quoteId)) {
            imagfavorite.setImageResource(R.drawable.fav_hover);
        }

    }

    public void changePreviewText(int positionToMoveTo) {
        // The index is stored before the text is set, so later handlers read the same position
        // that is now shown.
        currentPosition = positionToMoveTo;
        txtmaintext.setText(allArrayQuotes[positionToMoveTo]);
        Log.d("Main", "Current position: " + positionToMoveTo);
    }

}
