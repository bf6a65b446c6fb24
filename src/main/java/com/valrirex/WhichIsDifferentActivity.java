package com.valrirex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;

/**
 * Home screen that shows the stored percentage of correct answers and starts the adult or kids
 * game.
 */
public class  WhichIsDifferentActivity extends Activity {
	private static MMAdView interAdView = null;
	Button adults;
	Button kids;
	DBAdapter db2;
	WebView webview;
	static String MYAPID = "YOUR_MM_APID";
	int score;
	int turns;
	String scoreS = "";
	String turnsS = "";
    TextView text;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		db2 = new DBAdapter(getBaseContext());

		MMAdView adview = (MMAdView) findViewById(R.id.adView);

        // sets a listener to this instance for MMAdView events
        adview.setListener(new AdListener());
		
		
		setTitle("Which Is Different");
		db2.open();
		Cursor c = db2.getAllTitles();
		// Only the first row is read; an empty cursor falls through to the zero defaults below.
		if (c.moveToFirst()) {

			// Column 1 holds the score and column 2 the turns, both as text; parseInt throws
			// NumberFormatException if either is not a whole number.
			scoreS = c.getString(1);
			turnsS = c.getString(2);
			score = Integer.parseInt(scoreS);
			turns = Integer.parseInt(turnsS);

			// calculate percentage
			if (score != 0 && turns != 0) {

				// The cast truncates, so 3 of 4 gives 75 but 2 of 3 gives 66, not 67.
				score = (int) (((double) score / (double) turns) * 100);

			} else {

				// The guard keeps a turns value of zero away from the division.
				score = 0;
			}

		} else {

			// no saved score yet, so show 0
			scoreS = "0";
			turnsS = "0";
			score = 0;

		}
		c.close();
		db2.close();
		text = (TextView) findViewById(R.id.per);
		text.setText("Percentage Correct: " + score + " %");

		adults = (Button) findViewById(R.id.adults);
		kids = (Button) findViewById(R.id.kids);
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true); 
		webview.loadUrl("https://apps.example/apps_gen.php?app=which"); 

		webview.setVisibility(1);

		getButton();

	}
	
	public void showPageAd() {
        showInterstitial(this);
    }
	/**
	 * The interstitial view is static, so it is built once, with the Activity passed on the first
	 * call, and reused by every later call in this class. A null activity does nothing.
	 */
	public static void showInterstitial(Activity activity) {
        if (activity != null) {
            if (interAdView == null) {
                interAdView = new MMAdView(activity, MYAPID,
                        "MMFullScreenAdTransition", true,
                        createMetaData());

                // Sets the ID for the MMAdView
                interAdView.setId(1897808291);
            }

            interAdView.callForAd();
        }
    }
	/**
     * Builds the fixed targeting values sent with the interstitial ad request.
     *
     * @return Hashtable with targeting parameters
     */
    private static Hashtable<String, String> createMetaData() {

         Hashtable<String,String> metaData = new Hashtable<String,String>();

            // Sets the age for ad targeting
            metaData.put("age", "45");
            

            // Sets the gender for ad targeting
            metaData.put("gender", "female");

            // Sets the zip code for ad targeting
            metaData.put("zip", "21224");

            // Pass in the marital status as a string for targeting
            metaData.put("marital", "single");

            // Pass in the sexual orientation as a string for targeting
            metaData.put("orientation", "straight");

            // Pass in the ethnicity as a string for targeting
            metaData.put("ethnicity", "hispanic");

            // Passes in the household income for targeting
            metaData.put("income", "50000");

        return metaData;
    }
	/**
	 * Repeats the read from onCreate so the percentage includes games played since this screen was
	 * last visible. On first launch the read runs twice, once in each method. text is assigned in
	 * onCreate, which always runs before this.
	 */
	@Override
	protected void onResume (){
		
		 db2.open();
		Cursor c = db2.getAllTitles();
		if (c.moveToFirst()) {

			scoreS = c.getString(1);
			turnsS = c.getString(2);
			score = Integer.parseInt(scoreS);
			turns = Integer.parseInt(turnsS);

			// calculate percentage
			if (score != 0 && turns != 0) {

				score = (int) (((double) score / (double) turns) * 100);

			} else {

				score = 0;
			}

		} else {

			// no saved score yet, so show 0
			scoreS = "0";
			turnsS = "0";
			score = 0;

		}
		c.close();
		db2.close();
		text.setText("Percentage Correct: " + score + " %");
		
		super.onResume();
	}
	
	
	

	/**
	 * adults must be assigned before this runs, or setOnClickListener throws NullPointerException.
	 */
	public void getButton() {

		adults.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), act1.class);

				startActivityForResult(myIntent, 0);
				// Finishing here removes the home screen from the back stack, so Back from the
				// adult game does not return to it. The kids button below keeps it.
				finish();

			}
		});

		kids.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), act1Kid.class);
				startActivityForResult(myIntent, 0);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater blowup = getMenuInflater();
		blowup.inflate(R.layout.menu_home, menu);

		return true;

	}

	/**
	 * Returns true for every item, including IDs not listed.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.which:
			// Unlike the adults button, this keeps the home screen on the back stack.
			Intent myIntent = new Intent(getBaseContext(), act1.class);

			startActivityForResult(myIntent, 0);
			break;
		case R.id.kids:
			Intent myIntent2 = new Intent(getBaseContext(), act1Kid.class);

			startActivityForResult(myIntent2, 0);
			break;

		case R.id.exit:
			finish();

			break;

		}
		return true;
	}
}
