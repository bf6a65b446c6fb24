/*
 * Shows a screen with one button and a banner ad, and sends the player on to act1. onCreate
 * inflates the layout, wires the button, then builds the banner in code and places it in a frame.
 * The button and the menu's which item both start act1. The kids and exit items only close this
 * screen.
 */
package com.valrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;

public class  trans extends Activity {
	private static MMAdView interAdView = null;
	Button adults;
	Button kids;
private MMAdView adView;
private MMAdView fetchCheckDisplayAdView;
    public static final String MYAPID = "YOUR_MM_APID";

	int score;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintrans);

		setTitle("____ADS______");
		
		adults = (Button) findViewById(R.id.adults);
		

		// Must run after adults is looked up above, or the listener is set on null.
		getButton();

		Hashtable<String,String> metaData = new Hashtable<String,String>();
	   metaData.put("age", "33");
	     metaData.put("zip", "90210");
	     metaData.put("income", "50000");

	    // Creates an MMAdView
		adView = new MMAdView(this, MYAPID, "MMBannerAdTop", 30, metaData);
	   
	    // Sets an ID to this MMAdView so we can identify it
	    adView.setId(1897808289);
		
		// The banner is built in code, so the maintrans layout has to supply this frame.
		FrameLayout adFrameLayout = (FrameLayout) this.findViewById(R.id.adFrameLayout);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		adFrameLayout.addView(adView, lp);

	}
	

	public void getButton() {
		adults.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), act1.class);

				startActivityForResult(myIntent, 0);
				// Finishing removes this screen, so Back from act1 does not return here.
				finish();
				
			}
		});

	}


	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater blowup = getMenuInflater();
		blowup.inflate(R.layout.menu_home, menu);

		return true;

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.which:
			Intent myIntent = new Intent(getBaseContext(), act1.class);

			startActivityForResult(myIntent, 0);
			break;
		// Kids closes this screen the same way exit does.
		case R.id.kids:
			finish();
			break;

		case R.id.exit:
			finish();

			break;

		}
		// True is returned for every item, unmatched ids included.
		return true;
	}
}
