package com.valrirex;

import com.millennialmedia.android.MMAdView;

/**
 * Listens to the home screen's banner.
 */
public class AdListener implements MMAdView.Listener {
}
