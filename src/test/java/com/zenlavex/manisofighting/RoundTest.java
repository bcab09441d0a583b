/*
 * Plays the fight rounds under Robolectric by sending MotionEvents to the render surface, the
 * first child of the content view, and by advancing the main looper, on which the engine stub's
 * update loop runs. Round state is read and written by reflection on the fields p1_hp, p2_hp, dec
 * and spPlayer1 that each round class must declare. The checks assert which screen a round starts
 * next and its "winner" extra, read from the shadow's queue of started activities. ROUNDS pairs
 * each round with the screen its countdown ends on, so the loops cover every level alike.
 */
package com.zenlavex.manisofighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.entity.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fight rounds on a 1280x720 screen, played through touches on their render surface and the engine's clock. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	// The left control's right edge, player 1's punch button; the right control's left edge, player 2's first button.
	static final float[] P1_WALK = {120, 656}, P1_PUNCH = {200, 576}, P2_WALK = {1160, 656}, P2_PUNCH = {925, 576};

	/**
	 * Builds the round from an explicit Intent. A non-null winner becomes the "winner" string
	 * extra ("Player1" or "Player2"); null leaves the extra unset.
	 */
	static <T extends Activity> T start(Class<T> round, String winner) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), round);
		if (winner != null) {
			intent.putExtra("winner", winner);
		}
		return Robolectric.buildActivity(round, intent).setup().get();
	}

	/** Each round and the screen its countdown opens when player 1 has taken fewer hits. */
	static final Class<?>[][] ROUNDS = {
		{level1.class, level1.class}, {level1ryuvsgin.class, level2ryuvsgin.class}, {level1ginvsryu.class, level2ginvsryu.class},
		{level1kenvsryu.class, level2kenvsryu.class}, {level2ryuvsgin.class, level2ryuvsgin.class}, {level2ginvsryu.class, level2ginvsryu.class},
		{level2kenvsryu.class, level2kenvsryu.class}, {level3ryuvsgin.class, winner1.class}, {level3ginvsryu.class, winner1.class},
		{level3kenvsryu.class, winner1.class}};

	/** Starts a round of the table as the second round after player 1 won the first. */
	static Activity start(Class<?> round) {
		// asSubclass turns the table's Class<?> into an Activity class and throws
		// ClassCastException for any entry that is not an Activity.
		return start(round.asSubclass(Activity.class), "Player1");
	}

	static float player1Y(Activity round) throws ReflectiveOperationException {
		// getDeclaredField sees only fields declared on the round's own class, not inherited ones,
		// and with no setAccessible call the field must be reachable from this package.
		return ((Sprite) round.getClass().getDeclaredField("spPlayer1").get(round)).getY();
	}

	static int get(Activity round, String field) throws ReflectiveOperationException {
		return round.getClass().getDeclaredField(field).getInt(round);
	}

	static void set(Activity round, String field, int value) throws ReflectiveOperationException {
		round.getClass().getDeclaredField(field).setInt(round, value);
	}

	static void touch(Activity round, int action, float[] at) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; the final 0 is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
		((ViewGroup) round.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		// The event is recycled only after dispatch has returned, so the view must not keep it.
		event.recycle();
	}

	static void tap(Activity round, float[] at) {
		touch(round, MotionEvent.ACTION_DOWN, at);
		touch(round, MotionEvent.ACTION_UP, at);
	}

	static void hold(Activity round, float[] at, long millis) {
		touch(round, MotionEvent.ACTION_DOWN, at);
		// The finger stays down while the looper runs, so the on-screen control keeps its value
		// through every engine update in that time.
		play(millis);
		touch(round, MotionEvent.ACTION_UP, at);
	}

	static void play(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Holds the walk control for half a second, then taps the button, until the round starts another screen. */
	static Intent fight(Activity round, float[] walk, float[] button) {
		// Allows at most 20 steps of 500 ms walking plus one tap (10 s of walking) before failing.
		for (int step = 0; step < 20; step++) {
			hold(round, walk, 500);
			tap(round, button);
			// Checked after each tap, so the Intent returned is the first one the round started,
			// and any later ones stay queued.
			Intent next = shadowOf(round).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		throw new AssertionError("the round did not end");
	}

	static void assertStarts(Class<?> screen, String winner, Intent next) {
		// A null winner asserts that the extra is absent, since getStringExtra gives null for a
		// missing key.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(winner, next.getStringExtra("winner"));
	}

	static void assertPlayer1KnocksOut(Activity round, Class<?> screen, String winner) {
		assertStarts(screen, winner, fight(round, P1_WALK, P1_PUNCH));
	}

	@Test
	public void level1RestartsItselfWhenPlayer1Wins() {
		assertPlayer1KnocksOut(start(level1.class, null), level1.class, "Player1");
	}

	@Test
	public void ryuVsGinRound1FromTheStartButtonGoesToRound2() {
		// The round is built from the exact Intent the select screen sent, so it receives whatever
		// extras the start button put on it.
		Activity select = Robolectric.buildActivity(characterselectryu1gin2.class).setup().get();
		select.findViewById(R.id.start1).performClick();
		Intent sent = shadowOf(select).getNextStartedActivity();
		assertPlayer1KnocksOut(Robolectric.buildActivity(level1ryuvsgin.class, sent).setup().get(), level2ryuvsgin.class, "Player1");
	}

	@Test
	public void ginVsRyuRound1GoesToRound2() {
		assertPlayer1KnocksOut(start(level1ginvsryu.class, null), level2ginvsryu.class, "Player1");
	}

	@Test
	public void kenVsRyuRound1GoesToRound2() {
		assertPlayer1KnocksOut(start(level1kenvsryu.class, null), level2kenvsryu.class, "Player1");
	}

	@Test
	public void ryuVsGinRound2WonTwiceGoesToWinner1() {
		assertPlayer1KnocksOut(start(level2ryuvsgin.class, "Player1"), winner1.class, "Player1");
	}

	@Test
	public void ginVsRyuRound2WonTwiceGoesToWinner1() {
		assertPlayer1KnocksOut(start(level2ginvsryu.class, "Player1"), winner1.class, "Player1");
	}

	@Test
	public void kenVsRyuRound2WonTwiceGoesToWinner1() {
		assertPlayer1KnocksOut(start(level2kenvsryu.class, "Player1"), winner1.class, "Player1");
	}

	@Test
	public void ryuVsGinRound3GoesToWinner1() {
		assertPlayer1KnocksOut(start(level3ryuvsgin.class, null), winner1.class, "Player1");
	}

	@Test
	public void ginVsRyuRound3GoesToWinner1() {
		assertPlayer1KnocksOut(start(level3ginvsryu.class, null), winner1.class, "Player1");
	}

	@Test
	public void kenVsRyuRound3GoesToWinner1() {
		assertPlayer1KnocksOut(start(level3kenvsryu.class, null), winner1.class, "Player1");
	}

	@Test
	public void round2WonByTheOtherPlayerGoesToRound3() {
		// Round 2 started with a "Player2" extra means the rounds are split, so player 1's win
		// leads to round 3 with no winner extra.
		assertPlayer1KnocksOut(start(level2ryuvsgin.class, "Player2"), level3ryuvsgin.class, null);
	}

	@Test
	public void player2WalksInAndKnocksPlayer1Out() {
		level1ryuvsgin round = start(level1ryuvsgin.class, null);
		assertStarts(level2ryuvsgin.class, "Player2", fight(round, P2_WALK, P2_PUNCH));
		// The hp fields count hits taken: player 1 ends at 10 when knocked out and player 2, never
		// hit, stays at 0.
		assertEquals(10, round.p1_hp);
		assertEquals(0, round.p2_hp);
	}

	@Test
	public void countdownGivesEachRoundOnceToWhoeverTookFewerHits() throws ReflectiveOperationException {
		for (Class<?>[] round : ROUNDS) {
			Activity fight = start(round[0]);
			play(3000);
			// Three seconds of play bring dec to 97, and no screen starts while it counts.
			assertEquals(97, get(fight, "dec"));
			assertNull(shadowOf(fight).getNextStartedActivity());
			set(fight, "p2_hp", 4);
			set(fight, "dec", 1);
			// With dec forced to 1 and p2_hp to 4 (player 1 has taken none), the next tick within
			// 1100 ms must end the round for Player1.
			play(1100);
			assertStarts(round[1], "Player1", shadowOf(fight).getNextStartedActivity());
			play(2000);
			// Two more seconds must start nothing, so the countdown ends a round once and not
			// again on later ticks.
			assertNull(round[0].getSimpleName(), shadowOf(fight).getNextStartedActivity());
		}
	}

	@Test
	public void kenVsRyuRound3CountdownWonByPlayer2OpensWinner2() {
		level3kenvsryu round = start(level3kenvsryu.class, null);
		// Player 1 has taken more hits (5 against 2) when time runs out, so the last round goes to
		// winner2 with "Player2".
		round.p1_hp = 5;
		round.p2_hp = 2;
		round.dec = 1;
		play(1100);
		assertStarts(winner2.class, "Player2", shadowOf(round).getNextStartedActivity());
	}

	@Test
	public void oneTapIsOneHitInEachRound() throws ReflectiveOperationException {
		for (Class<?>[] round : ROUNDS) {
			Activity fight = start(round[0]);
			// 1.5 s of walking brings player 1 within reach. The MOVE between DOWN and UP must not
			// land a second hit.
			hold(fight, P1_WALK, 1500);
			touch(fight, MotionEvent.ACTION_DOWN, P1_PUNCH);
			touch(fight, MotionEvent.ACTION_MOVE, P1_PUNCH);
			touch(fight, MotionEvent.ACTION_UP, P1_PUNCH);
			assertEquals(round[0].getSimpleName(), 1, get(fight, "p2_hp"));
		}
	}

	@Test
	public void aKnockedOutRoundTakesNoMoreHits() {
		level1ryuvsgin round = start(level1ryuvsgin.class, null);
		assertPlayer1KnocksOut(round, level2ryuvsgin.class, "Player1");
		// The round has already started its next screen, and a further punch must start nothing
		// more.
		tap(round, P1_PUNCH);
		assertNull(shadowOf(round).getNextStartedActivity());
	}

	@Test
	public void player1WalksDownInEachRound() throws ReflectiveOperationException {
		// A touch low on the left control. The player sprite's y grows downward, so it must rise
		// by more than 50 within 0.5 s.
		float[] down = {64, 712};
		for (Class<?>[] round : ROUNDS) {
			Activity fight = start(round[0]);
			float before = player1Y(fight);
			hold(fight, down, 500);
			assertTrue(round[0].getSimpleName(), player1Y(fight) > before + 50);
		}
	}

	@Test
	public void aPunchOutOfReachHurtsNoOne() {
		level2kenvsryu round = start(level2kenvsryu.class, "Player1");
		// With no walking, neither player's punch reaches: both hit counts stay 0 after 200 ms and
		// nothing starts.
		tap(round, P1_PUNCH);
		tap(round, P2_PUNCH);
		play(200);
		assertEquals(0, round.p1_hp);
		assertEquals(0, round.p2_hp);
		assertNull(shadowOf(round).getNextStartedActivity());
	}

	@Test
	public void theSpecialMoveReachesTheOpponentOnceARound() throws ReflectiveOperationException {
		// The button at {410, 576}: after 0.2 s of walking its first tap hits once, and a second
		// tap 100 ms later must add no hit.
		float[] special = {410, 576};
		for (Class<?>[] round : ROUNDS) {
			Activity fight = start(round[0]);
			hold(fight, P1_WALK, 200);
			tap(fight, special);
			assertEquals(round[0].getSimpleName(), 1, get(fight, "p2_hp"));
			play(100);
			tap(fight, special);
			assertEquals(round[0].getSimpleName(), 1, get(fight, "p2_hp"));
		}
	}
}
