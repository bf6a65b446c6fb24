package com.valrirex;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;

/**
 * Kids version of act1, using the same sdimages layout.
 */
public class act1Kid extends Activity{
	private MMAdView adView;
	private static MMAdView interAdView = null;
	static String MYAPID2 = "YOUR_MM_APID";
	static String MYAPID = "YOUR_MM_INTERSTITIAL_APID";
	private MMAdView fetchCheckDisplayAdView;
	public static  String PACKAGE_NAME;
	whichKid w;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdimages);
		// Requests the interstitial right after the layout is set, before the banner and game view
		// are added.
		showPageAd();
		w = new whichKid(getBaseContext());
		
		// These banner targeting values are separate from createMetaData and differ from it.
		Hashtable<String,String> metaData = new Hashtable<String,String>();
	   metaData.put("age", "33");
	     metaData.put("zip", "90210");
	     metaData.put("income", "50000");

	    // Creates an MMAdView
		adView = new MMAdView(this, MYAPID2, "MMBannerAdTop", 30, metaData);
	   
	    // Sets an ID to this MMAdView so we can identify it
	    adView.setId(1897808289);
		
		FrameLayout adFrameLayout = (FrameLayout) this.findViewById(R.id.adFrameLayout);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		adFrameLayout.addView(adView, lp);

		FrameLayout surf = (FrameLayout) this.findViewById(R.id.surf);
		ViewGroup.LayoutParams wgame = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		// The view added here is a new instance built with the Activity context, not the one
		// assigned above.
		surf.addView(new whichKid(this), wgame);
		
	}

	@Override
	protected void onDestroy() {
		// The interstitial holds the activity it was built with, so the next one builds its own.
		interAdView = null;
		super.onDestroy();
	}
	/**
     * Calls an interstitial ad to show. We reuse the same instance of interAdView
     */
    public void showPageAd() {
        showInterstitial(this);
    }

    /**
     * This static interAdView belongs to act1Kid alone, so it is built on this class's first call
     * and reused afterwards, until onDestroy lets it go.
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

            // Only the game screens add a keywords entry; the home screen's map has none.
            metaData.put("keywords", "soccer");

        return metaData;
    }
	
	
} // Class
