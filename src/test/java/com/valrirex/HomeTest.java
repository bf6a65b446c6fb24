/*
 * Checks the home screen, its menu, the trans screen and each owner's interstitial, opening every
 * screen fresh through Robolectric. Stored scores are written through DBAdapter on the application
 * context before a screen opens, and started reads the class of the next intent a screen sent.
 * Interstitial tests clear each owner's static interAdView field first, so each check starts from
 * no ad view.
 */
package com.valrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen, its menu, the trans screen and the interstitial ads, each from its own start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static <T extends Activity> T open(Class<T> screen) {
		// Runs create, start and resume so the screen is shown as a user would see it.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static String percentage(Activity home) {
		return ((TextView) home.findViewById(R.id.per)).getText().toString();
	}

	/**
	 * Each call takes one started intent off the screen's queue and loads its target class.
	 */
	private static Class<?> started(Activity from) {
		return ReflectionHelpers.loadClass(HomeTest.class.getClassLoader(),
				shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static DBAdapter scores() {
		// Opens the same database the screens read their totals from.
		return new DBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@Test
	public void homeShowsTitleBannerPercentageAndMoreApps() {
		WhichIsDifferentActivity home = open(WhichIsDifferentActivity.class);
		assertEquals("Which Is Different", home.getTitle().toString());
		assertTrue(home.findViewById(R.id.adView) instanceof MMAdView);
		// With no stored totals the home screen shows 0 %.
		assertEquals("Percentage Correct: 0 %", percentage(home));
		// The home screen loads the more-apps page into its web view on open.
		assertEquals("https://apps.example/apps_gen.php?app=which",
				shadowOf(home.webview).getLastLoadedUrl());
	}

	@Test
	public void percentageIsCorrectOverTurnsTruncatedAndReadAgainOnResume() {
		DBAdapter db = scores();
		// 2 right of 3 played is 66.66, shown cut down to 66.
		long row = db.insertTitle("2", "3", "Wrox");
		db.close();
		ActivityController<WhichIsDifferentActivity> controller =
				Robolectric.buildActivity(WhichIsDifferentActivity.class).setup();
		assertEquals("Percentage Correct: 66 %", percentage(controller.get()));

		db = scores();
		db.updateTitle(row, "0", "5", "Wrox");
		db.close();
		// Pausing and resuming makes the screen read the totals again, now 0 of 5.
		controller.pause().resume();
		assertEquals("Percentage Correct: 0 %", percentage(controller.get()));
	}

	@Test
	public void adultsButtonOpensAdultGameAndClosesHomeKidsButtonKeepsIt() {
		Activity home = open(WhichIsDifferentActivity.class);
		// The kids button leaves home open, while the adults button below closes it.
		home.findViewById(R.id.kids).performClick();
		assertSame(act1Kid.class, started(home));
		assertFalse(home.isFinishing());

		home.findViewById(R.id.adults).performClick();
		assertSame(act1.class, started(home));
		assertTrue(home.isFinishing());
	}

	@Test
	public void homeMenuOpensEitherGameOrExits() {
		Activity home = open(WhichIsDifferentActivity.class);
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertEquals("Which", menu.findItem(R.id.which).getTitle().toString());
		assertEquals("Kids", menu.findItem(R.id.kids).getTitle().toString());
		assertEquals("Exit", menu.findItem(R.id.exit).getTitle().toString());

		// Which and Kids start the two games without closing home; only Exit closes it.
		shadowOf(home).clickMenuItem(R.id.which);
		assertSame(act1.class, started(home));
		shadowOf(home).clickMenuItem(R.id.kids);
		assertSame(act1Kid.class, started(home));
		assertFalse(home.isFinishing());
		shadowOf(home).clickMenuItem(R.id.exit);
		assertTrue(home.isFinishing());
	}

	@Test
	public void transShowsBannerAndOpensAdultGame() {
		trans screen = open(trans.class);
		FrameLayout ads = (FrameLayout) screen.findViewById(R.id.adFrameLayout);
		assertTrue(ads.getChildAt(0) instanceof MMAdView);
		screen.findViewById(R.id.adults).performClick();
		assertSame(act1.class, started(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void transMenuOpensAdultGameAndElseCloses() {
		trans screen = open(trans.class);
		// On trans, Which starts the adult game and keeps the screen; any other item starts
		// nothing and closes it.
		assertTrue(screen.onCreateOptionsMenu(new RoboMenu(screen)));
		shadowOf(screen).clickMenuItem(R.id.which);
		assertSame(act1.class, started(screen));
		assertFalse(screen.isFinishing());
		shadowOf(screen).clickMenuItem(R.id.kids);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.isFinishing());

		// A fresh screen is needed because the one above is already finishing.
		screen = open(trans.class);
		shadowOf(screen).clickMenuItem(R.id.exit);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void interstitialIsBuiltOncePerClassAndReusedOnLaterRequests() {
		WhichIsDifferentActivity home = open(WhichIsDifferentActivity.class);
		act1 adults = open(act1.class);
		act1Kid kids = open(act1Kid.class);
		which adultGame = (which) ((FrameLayout) adults.findViewById(R.id.surf)).getChildAt(0);
		whichKid kidsGame = (whichKid) ((FrameLayout) kids.findViewById(R.id.surf)).getChildAt(0);
		// Each owner is asked for a page ad through its own showPageAd, in the same order as
		// owners.
		Runnable[] requests = {home::showPageAd, adults::showPageAd, kids::showPageAd,
				adultGame::showPageAd, kidsGame::showPageAd};
		Class<?>[] owners = {WhichIsDifferentActivity.class, act1.class, act1Kid.class, which.class,
				whichKid.class};
		for (int i = 0; i < owners.length; i++) {
			ReflectionHelpers.setStaticField(owners[i], "interAdView", null);
			// Called with no activity, showInterstitial builds nothing.
			ReflectionHelpers.callStaticMethod(owners[i], "showInterstitial",
					ReflectionHelpers.ClassParameter.from(Activity.class, null));
			assertNull(ReflectionHelpers.getStaticField(owners[i], "interAdView"));

			requests[i].run();
			Object first = ReflectionHelpers.getStaticField(owners[i], "interAdView");
			assertNotNull(first);
			// A second request reuses the ad view built by the first.
			requests[i].run();
			assertSame(first, ReflectionHelpers.getStaticField(owners[i], "interAdView"));
		}
	}
}
