/*
 * Drives the app's plain menu screens through Robolectric. Each check builds an activity with
 * setup(), clicks a view by id and reads the Intent the screen started from the shadow's queue of
 * started activities. Timed behaviour is checked by advancing the main looper's clock with
 * idleFor. Values carried between screens, such as shop unlocks, are followed by feeding the
 * Intent one screen starts into the next activity built. assertOpens compares only the target
 * class name, never the extras.
 */
package com.zenlavex.manisofighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens that are plain Activities, driven by taps on their views. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * setup() runs the activity through create, start, resume and visible, so its layout and click
	 * listeners exist before any tap.
	 */
	static Activity open(Class<? extends Activity> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Taps the view on the screen and returns what the screen started. */
	static Intent tap(Activity screen, int viewId) {
		screen.findViewById(viewId).performClick();
		// getNextStartedActivity removes the oldest unread started Intent from the queue, so each
		// Intent is seen once and a tap that started nothing gives null.
		return shadowOf(screen).getNextStartedActivity();
	}

	static void assertOpens(Class<? extends Activity> screen, int viewId, Class<? extends Activity> next) {
		// Precondition: the tap must start an activity with an explicit component, because a null
		// Intent or component makes this chained call throw.
		assertEquals(next.getName(), tap(open(screen), viewId).getComponent().getClassName());
	}

	/**
	 * Suits only views that are TextViews; any other view fails the cast.
	 */
	static String text(Activity screen, int viewId) {
		return ((TextView) screen.findViewById(viewId)).getText().toString();
	}

	@Test
	public void storyShowsMainawalAfterThreeSecondsOrAtATap() {
		Activity story = open(story.class);
		// 2900 ms must pass with nothing started, and the further 200 ms (3100 ms in all) crosses
		// the three-second timeout, which starts mainawal and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(story).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(mainawal.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
		assertTrue(story.isFinishing());

		// A second splash is tapped instead and then destroyed. The 3100 ms idle afterwards must
		// start nothing, so the timed start may not fire later on top of the tap's start.
		ActivityController<story> tapped = Robolectric.buildActivity(story.class).setup();
		assertEquals(mainawal.class.getName(), tap(tapped.get(), R.id.nextmain).getComponent().getClassName());
		tapped.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertNull(shadowOf(tapped.get()).getNextStartedActivity());
	}

	@Test
	public void mainawalOpensTheMenu() {
		assertOpens(mainawal.class, R.id.next5, menuutama.class);
	}

	@Test
	public void menuOpensEachOfItsScreens() {
		// Each assertion opens a fresh menu, so an earlier tap's Intent is never read by a later
		// assertion.
		assertOpens(menuutama.class, R.id.mulai, characterselect.class);
		assertOpens(menuutama.class, R.id.carabermain, howtoplay.class);
		assertOpens(menuutama.class, R.id.pengaturan, settings.class);
		assertOpens(menuutama.class, R.id.belanja, shop.class);
		assertOpens(menuutama.class, R.id.creditss, credits.class);
	}

	@Test
	public void characterSelectLeadsToEachMatchUp() {
		// The picks chain: a first pick opens a screen, that screen's second pick opens another,
		// and that screen's start button opens a first round.
		assertOpens(characterselect.class, R.id.touchryu1, characterselectryu1.class);
		assertOpens(characterselect.class, R.id.touchgin1, characterselectgin1.class);
		assertOpens(characterselect.class, R.id.touchken1, characterselectken1.class);
		assertOpens(characterselectryu1.class, R.id.touchgin2, characterselectryu1gin2.class);
		assertOpens(characterselectgin1.class, R.id.touchryu2, characterselectgin1ryu2.class);
		assertOpens(characterselectken1.class, R.id.touchryu3, characterselectken1ryu2.class);
		assertOpens(characterselectryu1gin2.class, R.id.start1, level1ryuvsgin.class);
		assertOpens(characterselectgin1ryu2.class, R.id.start2, level1ginvsryu.class);
		assertOpens(characterselectken1ryu2.class, R.id.start3, level1kenvsryu.class);
		// characterselectken and characterselectkenshinenabled use the same three pick ids and
		// lead to the same screens as characterselect.
		assertOpens(characterselectken.class, R.id.touchryu1, characterselectryu1.class);
		assertOpens(characterselectken.class, R.id.touchgin1, characterselectgin1.class);
		assertOpens(characterselectken.class, R.id.touchken1, characterselectken1.class);
		assertOpens(characterselectkenshinenabled.class, R.id.touchryu1, characterselectryu1.class);
		assertOpens(characterselectkenshinenabled.class, R.id.touchgin1, characterselectgin1.class);
		assertOpens(characterselectkenshinenabled.class, R.id.touchken1, characterselectken1.class);
	}

	@Test
	public void howToPlayOpensItsPagesAndGoesBack() {
		assertOpens(howtoplay.class, R.id.button, howtoplaybutton.class);
		assertOpens(howtoplay.class, R.id.wiki, howtoplaywiki.class);
		assertOpens(howtoplay.class, R.id.backhelp, menuutama.class);
		assertOpens(howtoplaybutton.class, R.id.backhelpbutton, howtoplay.class);
		assertOpens(howtoplaywiki.class, R.id.wikiryu, howtoplaywikiryusei.class);
		assertOpens(howtoplaywiki.class, R.id.wikigin, howtoplaywikigin.class);
		assertOpens(howtoplaywiki.class, R.id.wikichelsea, howtoplaywikichelsea.class);
		assertOpens(howtoplaywiki.class, R.id.wikikenshin, howtoplaywikikenshin.class);
		assertOpens(howtoplaywiki.class, R.id.wikiback, howtoplay.class);
		assertOpens(howtoplaywikiryusei.class, R.id.backwikiryusei, howtoplaywiki.class);
		assertOpens(howtoplaywikigin.class, R.id.backwikigin, howtoplaywiki.class);
		assertOpens(howtoplaywikichelsea.class, R.id.backwikichelsea, howtoplaywiki.class);
		assertOpens(howtoplaywikikenshin.class, R.id.backwikikenshin, howtoplaywiki.class);
	}

	@Test
	public void settingsTellWhetherSoundIsOnAndGoBack() {
		Activity settings = open(settings.class);
		// The same settings instance takes both taps. Neither tap starts anything; each only
		// rewrites the notifsound text, so the second text replaces the first.
		assertNull(tap(settings, R.id.soundon));
		assertEquals("sound is on!", text(settings, R.id.notifsound));
		assertNull(tap(settings, R.id.soundoff));
		assertEquals("sound is off!", text(settings, R.id.notifsound));
		assertOpens(settings.class, R.id.backsettings, menuutama.class);
	}

	@Test
	public void kenshinBoughtInTheShopIsOfferedByTheMenu() {
		Activity shop = open(shop.class);
		// Buying starts nothing. The unlock travels only as the string extra "unlockKen" = "on" on
		// the Intent that backshop starts.
		assertNull(tap(shop, R.id.unlockkenshin));
		assertEquals("Kenshin is Successfully Purchased!", text(shop, R.id.notification));
		Intent back = tap(shop, R.id.backshop);
		assertEquals(menuutama.class.getName(), back.getComponent().getClassName());
		assertEquals("on", back.getStringExtra("unlockKen"));

		// The menu is built from the returned Intent rather than opened fresh, because only then
		// does it see the extra and route mulai to characterselectken.
		Activity menu = Robolectric.buildActivity(menuutama.class, back).setup().get();
		assertEquals(characterselectken.class.getName(), tap(menu, R.id.mulai).getComponent().getClassName());

		// The shop is built from the Intent that this menu's belanja starts, and must hand back
		// the earlier Ken unlock together with the new Chelsea one.
		Activity shopAgain = Robolectric.buildActivity(shop.class, tap(menu, R.id.belanja)).setup().get();
		assertNull(tap(shopAgain, R.id.unlockchelsea));
		back = tap(shopAgain, R.id.backshop);
		assertEquals("on", back.getStringExtra("unlockKen"));
		assertEquals("on", back.getStringExtra("unlockChelsea"));
		// Purchases must leave the count returned by winner1's static getPoint at 0.
		assertEquals(0, winner1.getPoint());
	}

	@Test
	public void chelseaBoughtInTheShopIsAnnounced() {
		// A fresh shop, so Chelsea's message is checked with no Ken purchase made first.
		Activity shop = open(shop.class);
		assertNull(tap(shop, R.id.unlockchelsea));
		assertEquals("Chelsea is Successfully Purchased!", text(shop, R.id.notification));
	}

	@Test
	public void creditsAndWinnersGoBackToTheMenu() {
		assertOpens(credits.class, R.id.backcredit, menuutama.class);
		assertOpens(winner1.class, R.id.backwinner1, menuutama.class);
		assertOpens(winner2.class, R.id.backwinner2, menuutama.class);
	}

	@Test
	public void theBackKeyClosesAScreen() {
		Activity menu = open(menuutama.class);
		// onKeyDown with BACK must report the key as handled (true) and leave the menu finishing.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(menu.isFinishing());
	}
}
