/*
 * Checks one game against both the adult and kids screens, each parameter row giving the screen,
 * its game view class and two drawable-name patterns. Each test builds the screen and takes the
 * game view out of R.id.surf, then drives it by hand, reading and setting its private fields by
 * name through reflection. Slot helpers turn the view's spot, spot2, imgW and imgH fields into tap
 * points and draw corners, so every test assumes four pictures in two columns and two rows.
 */
package com.valrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.millennialmedia.android.MMAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the adult game (act1 with which) and the kids game (act1Kid with whichKid) from their own
 * screens. Frames are drawn by calling the view's onDraw, taps are ACTION_UP touch events.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GameTest {

	@Parameters(name = "{0}")
	public static List<Object[]> games() {
		List<Object[]> games = new ArrayList<Object[]>();
		// The patterns take a picture number through String.format, so "a%d" with 7 names the
		// drawable a7.
		games.add(new Object[] {"adults", act1.class, which.class, "a%d", "a%d_bad"});
		games.add(new Object[] {"kids", act1Kid.class, whichKid.class, "k%dk", "k%d_badk"});
		return games;
	}

	private final Class<? extends Activity> screen;
	private final Class<? extends SurfaceView> game;
	private final String oddPicture, samePicture;
	private ActivityController<? extends Activity> controller;
	private Activity activity;
	private SurfaceView view;
	private final List<String> drawnText = new ArrayList<String>();
	private final Map<String, Bitmap> pictures = new HashMap<String, Bitmap>();
	private final Map<String, Integer> highlights = new HashMap<String, Integer>();

	public GameTest(String name, Class<? extends Activity> screen, Class<? extends SurfaceView> game,
			String oddPicture, String samePicture) {
		this.screen = screen;
		this.game = game;
		this.oddPicture = oddPicture;
		this.samePicture = samePicture;
	}

	@Before
	public void open() {
		controller = Robolectric.buildActivity(screen).setup();
		activity = controller.get();
		// The game view is the first child of the surf frame; tests use this instance for every
		// field read and tap.
		view = (SurfaceView) ((FrameLayout) activity.findViewById(R.id.surf)).getChildAt(0);
		// Runs anything posted to the main thread during setup before a test starts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String field) {
		return (T) ReflectionHelpers.getField(view, field);
	}

	private void set(String field, Object value) {
		ReflectionHelpers.setField(view, field, value);
	}

	private int number(String field) {
		// Unboxes, so a null or non-Integer field fails the test here.
		return this.<Integer>get(field);
	}

	/**
	 * Draws n frames. drawnText holds the texts of the last one, and pictures and highlights what
	 * it drew where, by top-left corner.
	 */
	private void frames(int n) {
		// One bitmap is reused; the overriding canvas records calls and paints nothing.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < n; i++) {
			// Cleared each frame so only the last frame's draws remain.
			drawnText.clear();
			pictures.clear();
			highlights.clear();
			Canvas canvas = new Canvas(bitmap) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					drawnText.add(text);
				}

				@Override
				public void drawBitmap(Bitmap picture, float left, float top, Paint paint) {
					// Keyed by the truncated top-left corner, so a later draw at the same corner
					// replaces an earlier one.
					pictures.put((int) left + "," + (int) top, picture);
				}

				@Override
				public void drawRect(float left, float top, float right, float bottom, Paint paint) {
					// Only the colour is kept; highlightOf looks these up 5 px up and left of a
					// picture's corner.
					highlights.put((int) left + "," + (int) top, paint.getColor());
				}
			};
			// onDraw is protected, so it is called through reflection.
			ReflectionHelpers.callInstanceMethod(view, "onDraw", ClassParameter.from(Canvas.class, canvas));
		}
	}

	private void tap(int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Taps the centre of a slot; with spot 10 and imgW 200, slot 1 is hit at x 110.
	 */
	private int slotX(int slot) {
		return left(slot) + number("imgW") / 2;
	}

	private int slotY(int slot) {
		return top(slot) + number("imgH") / 2;
	}

	private int left(int slot) {
		// Odd slots, 1 and 3, sit in the column at spot; even slots, 2 and 4, sit at spot2.
		return slot % 2 == 1 ? number("spot") : number("spot2");
	}

	private int top(int slot) {
		// Slots 1 and 2 start at y 10; slots 3 and 4 start one picture height plus 20 lower.
		return slot <= 2 ? 10 : number("imgH") + 20;
	}

	private Bitmap pictureIn(int slot) {
		return pictures.get(left(slot) + "," + top(slot));
	}

	private Integer highlightOf(int slot) {
		return highlights.get((left(slot) - 5) + "," + (top(slot) - 5));
	}

	private void tapSlot(int slot) {
		tap(slotX(slot), slotY(slot));
	}

	/** Waits out the start screen, picks a mode and draws the first frame of turn 1. */
	private void startGame(boolean timed) {
		// The start buttons answer only from the 16th frame on. The timed button is drawn at top
		// 10 and the other at top 100, so y 35 and y 125 land inside each.
		frames(16);
		tap(view.getWidth() / 2, timed ? 35 : 125);
		frames(1);
	}

	/** Plays the rest of a game, answering every turn right or every turn wrong. */
	private void playTurns(boolean right) {
		// Starts from the current turn count and stops after the fifth turn.
		for (int turn = number("counter"); turn < 5; turn++) {
			int odd = number("rnd2");
			// odd % 4 + 1 always names another slot in 1 to 4: odd 4 gives 1, odd 2 gives 3.
			tapSlot(right ? odd : odd % 4 + 1);
			// A tap at (1, 1) hits no slot and moves on to the next turn; the frame then shows the
			// new pictures.
			tap(1, 1);
			frames(1);
		}
	}

	private Bitmap picture(String name, int rnd) throws Exception {
		// Looks up the drawable id from the formatted field name on R.drawable.
		int id = R.drawable.class.getField(String.format(name, rnd)).getInt(null);
		return BitmapFactory.decodeResource(activity.getResources(), id);
	}

	private String[] storedTotals() {
		DBAdapter db = new DBAdapter(activity).open();
		Cursor c = db.getAllTitles();
		// Column 1 holds the turns answered right and column 2 the turns played; null when no row
		// is stored yet.
		String[] totals = c.moveToFirst() ? new String[] {c.getString(1), c.getString(2)} : null;
		c.close();
		db.close();
		return totals;
	}

	@Test
	public void screenHoldsBannerAndGameView() {
		FrameLayout ads = (FrameLayout) activity.findViewById(R.id.adFrameLayout);
		assertTrue(ads.getChildAt(0) instanceof MMAdView);
		assertSame(game, view.getClass());
		if (screen == act1Kid.class) {
			// the kids screen asks for an interstitial when it opens
			ReflectionHelpers.setStaticField(act1Kid.class, "interAdView", null);
			ActivityController<act1Kid> first = Robolectric.buildActivity(act1Kid.class).setup();
			assertNotNull(ReflectionHelpers.getStaticField(act1Kid.class, "interAdView"));
			// opened again later, it asks from the new screen, not the destroyed one
			first.pause().stop().destroy();
			act1Kid again = Robolectric.buildActivity(act1Kid.class).setup().get();
			// The kept interstitial must belong to the screen opened last, so a destroyed screen's
			// context is not reused.
			assertSame(again, ReflectionHelpers.<MMAdView>getStaticField(act1Kid.class, "interAdView").getContext());
		}
	}

	@Test
	public void startButtonsAnswerAfter16FramesAndStartTurnOne() {
		// After 15 frames nothing has been drawn and the tap below is ignored, so start stays
		// true.
		frames(15);
		assertTrue(pictures.isEmpty());
		tap(view.getWidth() / 2, 125);
		assertTrue(this.<Boolean>get("start"));

		frames(1);
		// The two buttons are drawn 150 px left of centre, at tops 10 and 100.
		assertSame(get("but1"), pictures.get(view.getWidth() / 2 - 150 + ",10"));
		assertSame(get("but2"), pictures.get(view.getWidth() / 2 - 150 + ",100"));
		tap(view.getWidth() / 2, 125);
		assertFalse(this.<Boolean>get("start"));
		assertFalse(this.<Boolean>get("timer"));
		// The lower button starts an untimed game at turn 1 with nothing scored.
		assertEquals("Turns: 1 |  Score: 0 out of 0", activity.getTitle().toString());
	}

	@Test
	public void turnShowsOddPictureJudgesFirstTapAndNextTapMovesOn() throws Exception {
		startGame(false);
		int rnd = number("rnd"), odd = number("rnd2");
		// An odd rnd uses img[0] and img[1], an even one img[2] and img[3]: rnd 7 gives pair 0.
		int pair = rnd % 2 == 1 ? 0 : 2;
		Bitmap[] img = get("img");
		// Picture numbers above 123 for adults or 51 for kids are expected to fall back to picture
		// 1, so rnd 130 in the adult game compares against a1.
		int known = game == which.class ? 123 : 51;
		assertTrue(img[pair + 1].sameAs(picture(oddPicture, rnd <= known ? rnd : 1)));
		assertTrue(img[pair].sameAs(picture(samePicture, rnd <= known ? rnd : 1)));

		// The slot named by rnd2 shows badImg and the other three show goodImg.
		for (int slot = 1; slot <= 4; slot++)
			assertSame(get(slot == odd ? "badImg" : "goodImg"), pictureIn(slot));

		// A right first tap adds 10 and marks the slot green.
		tapSlot(odd);
		assertEquals(10, number("score"));
		assertTrue(this.<String>get("spotText").startsWith("Correct"));
		assertEquals(odd, number("green"));

		// Moving on counts the turn, scores it out of 10 per turn, reopens picking and clears the
		// green mark.
		tap(1, 1);
		assertEquals("Turns: 2 |  Score: 10 out of 10", activity.getTitle().toString());
		assertTrue(this.<Boolean>get("pickMode"));
		assertEquals(0, number("green"));

		frames(1);
		// The next frame picks a new rnd2, so the wrong slot is worked out after drawing.
		int wrong = number("rnd2") % 4 + 1;
		tapSlot(wrong);
		assertEquals(10, number("score"));
		assertTrue(this.<String>get("spotText").startsWith("Wrong"));
		assertEquals(wrong, number("red"));
		// After a wrong tap the next frame draws a red box round the tapped slot and a green one
		// round the odd slot.
		frames(1);
		assertEquals(Integer.valueOf(Color.RED), highlightOf(wrong));
		assertEquals(Integer.valueOf(Color.GREEN), highlightOf(number("rnd2")));
	}

	@Test
	public void eachSlotIsJudgedOnItsOwnAndOtherTapsJudgeNothing() {
		startGame(false);
		for (int odd = 1; odd <= 4; odd++) {
			for (int slot = 1; slot <= 4; slot++) {
				set("rnd2", odd);
				set("score", 0);
				set("red", 0);
				// testClick is called directly with rnd2, score and red reset each time, so all 16
				// pairs of odd slot and tapped slot are judged alone.
				ReflectionHelpers.callInstanceMethod(view, "testClick",
						ClassParameter.from(int.class, slotX(slot)), ClassParameter.from(int.class, slotY(slot)));
				assertEquals(odd, number("green"));
				assertEquals(slot == odd ? 10 : 0, number("score"));
				assertEquals(slot == odd ? 0 : slot, number("red"));
				assertTrue(this.<String>get("spotText").startsWith(slot == odd ? "Correct" : "Wrong"));
			}
		}
		// the gap between the columns, and a tap exactly on a picture's edge, hit no slot
		set("spotText", "unjudged");
		set("score", 0);
		set("red", 0);
		// The first miss is centred between the columns; the second sits exactly on the left edge
		// of slot 1, so hit bounds are expected to be strict.
		int[][] misses = {{view.getWidth() / 2, slotY(1)}, {number("spot"), slotY(1)}};
		for (int[] miss : misses) {
			tap(miss[0], miss[1]);
			assertEquals(0, number("score"));
			assertEquals(0, number("red"));
			assertEquals("unjudged", get("spotText"));
			set("pickMode", true);
		}
	}

	@Test
	public void timedTurnCountsDownEvery15FramesAndJudgesAMissAtZero() {
		startGame(true);
		assertTrue(this.<Boolean>get("timer"));
		// The first countdown step comes after an unknown number of frames, so the test waits for
		// it.
		while (number("timerTwo") == 15)
			frames(1);
		assertEquals(" TIMER: 14", get("spotText"));
		// From here one step takes 15 frames, matching one second at 15 frames a second.
		frames(14);
		assertEquals(14, number("timerTwo"));
		frames(1);
		assertEquals(13, number("timerTwo"));

		// From 13, another 194 frames give 12 more steps and leave 14 frames into the next, so
		// timerTwo is 1 and the following frame reaches 0.
		frames(13 * 15 - 1);
		assertEquals(1, number("timerTwo"));
		assertTrue(this.<Boolean>get("pickMode"));
		// Reaching zero ends picking, marks the odd slot green, marks nothing red and scores
		// nothing.
		frames(1);
		assertFalse(this.<Boolean>get("pickMode"));
		assertEquals(number("rnd2"), number("green"));
		assertEquals(0, number("red"));
		assertEquals(0, number("score"));
		frames(1);
		assertEquals(" Click Screen to Continue....", get("spotText"));
	}

	@Test
	public void gameOverAddsTotalsAndOffersPlayAgainAndHome() {
		// Five right turns give 50 of 50; the stored totals become 5 right of 5 played.
		startGame(false);
		playTurns(true);
		assertTrue(this.<Boolean>get("overOver"));
		assertEquals("Game Over |  Score: 50 out of 50", activity.getTitle().toString());
		assertTrue(drawnText.contains("FINAL SCORE: 50 out of 50 | 100%"));
		assertTrue(drawnText.contains("OVERALL PERCENTAGE: 100.0%"));
		assertEquals("5", storedTotals()[0]);
		assertEquals("5", storedTotals()[1]);

		// Play again
		tap(view.getWidth() / 2, 35);
		assertTrue(this.<Boolean>get("start"));
		assertEquals(0, number("score"));
		assertEquals(0, number("counter"));

		startGame(false);
		// Five wrong turns leave this game at 0 of 50, while the stored totals grow to 5 of 10, so
		// the overall figure is 50.0%.
		playTurns(false);
		assertTrue(drawnText.contains("FINAL SCORE: 0 out of 50 | 0%"));
		assertTrue(drawnText.contains("OVERALL PERCENTAGE: 50.0%"));
		assertEquals("5", storedTotals()[0]);
		assertEquals("10", storedTotals()[1]);

		// The home screen reads the same stored totals.
		Activity home = Robolectric.buildActivity(WhichIsDifferentActivity.class).setup().get();
		assertEquals("Percentage Correct: 50 %",
				((android.widget.TextView) home.findViewById(R.id.per)).getText().toString());

		// Home
		tap(view.getWidth() / 2, 125);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void turningToLandscapeAndBackRescalesThePictures() {
		startGame(false);
		int width = view.getWidth(), height = view.getHeight();
		// diff is the display height the view does not get in portrait, taken by everything around
		// it.
		int diff = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels - height;

		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// The same activity means the change reached the running screen instead of recreating it.
		assertSame(activity, controller.get());
		frames(1);
		// In landscape the view is expected to be as wide as the portrait display is tall, and
		// diff shorter than the portrait width.
		assertEquals(height + diff, number("wit"));
		assertEquals(width - diff, number("hit"));
		// Landscape pictures are sized by height: with width 480 and diff 100, hit is 380, hh is
		// 170 and the width is (int) (170 / 1.3) = 130.
		int hh = (width - diff - 40) / 2;
		Bitmap landscape = get("goodImg");
		assertEquals(hh, landscape.getHeight());
		assertEquals((int) (hh / 1.3), landscape.getWidth());

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		frames(1);
		assertEquals(width, number("wit"));
		Bitmap portrait = get("goodImg");
		// Portrait pictures are sized by width: with width 480 each is 230 wide and (int) (230 *
		// 1.3) = 299 tall.
		assertEquals((width - 20) / 2, portrait.getWidth());
		assertEquals((int) ((width - 20) / 2 * 1.3), portrait.getHeight());
	}

	@Test
	public void gameLoopDrawsFromSurfaceCreatedUntilSurfaceDestroyedAndAgainWhenItReturns() {
		ShadowSurfaceView shadow = shadowOf(view);
		SurfaceHolder.Callback callback = shadow.getFakeSurfaceHolder().getCallbacks().iterator().next();
		final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// A holder whose lockCanvas always gives a real canvas lets the loop draw each frame.
		ReflectionHelpers.setField(shadow, "fakeSurfaceHolder", new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(bitmap);
			}
		});

		long started = System.currentTimeMillis();
		// Creating the surface is expected to start a new gameLoopThread.
		callback.surfaceCreated(view.getHolder());
		Thread loop = get("gameLoopThread");
		assertTrue(loop.isAlive());
		// Waits up to 5 seconds for five counted frames.
		while (number("timerCount") < 5 && System.currentTimeMillis() < started + 5000)
			Thread.yield();
		assertTrue(number("timerCount") >= 5);
		// about 15 frames a second: 5 frames take at least 4 waits of about 66 ms
		assertTrue(System.currentTimeMillis() - started >= 200);

		// The thread must have ended by the time surfaceDestroyed returns.
		callback.surfaceDestroyed(view.getHolder());
		assertFalse(loop.isAlive());

		// leaving the app and coming back destroys and creates the surface again
		callback.surfaceCreated(view.getHolder());
		// A finished Thread cannot be started again, so a second surface needs a new thread
		// object.
		Thread again = get("gameLoopThread");
		assertTrue(again.isAlive());
		callback.surfaceDestroyed(view.getHolder());
		assertFalse(again.isAlive());
	}

	@Test
	public void repeatRuleNeverReturnsAPictureAlreadyShown() {
		// The view's list of shown picture numbers, changed in place.
		List<Integer> repeat = get("repeat");
		for (int round = 0; round < 200; round++) {
			repeat.clear();
			// With numbers 1 to 80 all marked as shown, every pick must come from above 80; 200
			// rounds cover the random choice.
			for (int shown = 1; shown <= 80; shown++)
				repeat.add(shown);
			ReflectionHelpers.callInstanceMethod(view, "getRandoms");
			assertTrue(number("rnd") > 80);
			assertTrue(number("rnd2") >= 1 && number("rnd2") <= 4);
		}
		// past 80 entries, those at indices 3 to 60 are dropped before the new one is added
		repeat.clear();
		for (int shown = 1; shown <= 81; shown++)
			repeat.add(1000 + shown);
		ReflectionHelpers.callInstanceMethod(view, "getRandoms");
		// 81 entries less the 58 at indices 3 to 60, plus the new pick, leave 24.
		assertEquals(24, repeat.size());
		assertEquals(Integer.valueOf(1003), repeat.get(2));
		// The entry at index 61, 1062, moves down to index 3.
		assertEquals(Integer.valueOf(1062), repeat.get(3));
	}
}
