/*
 * Stand-in for the ad SDK's banner and interstitial view, which is not to be had here. It is a
 * plain, empty view with just the members the app calls, and it shows no ad.
 */
package com.millennialmedia.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Hashtable;

public class MMAdView extends View {

	/** What an ad view tells about its ads; this stand-in has none to tell. */
	public interface Listener {
	}

	/** For layout inflation. */
	public MMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A banner that would refresh every refreshSeconds. */
	public MMAdView(Activity activity, String apid, String adType, int refreshSeconds,
			Hashtable<String, String> metaData) {
		super(activity);
	}

	/** An interstitial. */
	public MMAdView(Activity activity, String apid, String adType, boolean fullScreen,
			Hashtable<String, String> metaData) {
		super(activity);
	}

	/** With no ad to show it takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/** With no ads there is nothing to tell the listener. */
	public void setListener(Listener listener) {
	}

	/** Would request an ad; the stand-in has none to show. */
	public void callForAd() {
	}
}
