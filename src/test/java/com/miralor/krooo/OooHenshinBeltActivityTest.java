/*
 * Drives the belt screen under Robolectric by clicking its buttons, tapping picker rows and
 * stepping the main looper clock, then checks slot and belt images, button states, sounds and the
 * ad by their timing. Each test starts from a fresh screen built in setUp, with paused frames and
 * every sound lasting 300 ms, so delays in the screen map to fixed advance calls. pick,
 * fillStartTriple and insertSet put coins in, scan and assertSoundEndsScan run and close a scan,
 * and the assert helpers read back what the screen shows.
 */
package com.miralor.krooo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.miralor.krooo.utils.DataCollection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OooHenshinBeltActivityTest {
    private OooHenshinBeltActivity activity;

    @Before
    public void setUp() {
        // Frames then take only the time that the test lets pass, so the screen's delays can be timed.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // Gives every media source a 300 ms duration and no prepare delay, which is why a sound
        // ends after advance(300).
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
        activity = Robolectric.buildActivity(OooHenshinBeltActivity.class).setup().get();
    }

    private static void advance(long millis) {
        // Moves the paused main looper's clock forward and runs every task due within that time;
        // all waiting in these tests goes through here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int shown(ImageView view) {
        // Returns the resource id the shown drawable was made from, so it can be compared with
        // R.drawable ids and the DataCollection arrays.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Opens a picker with its button and taps the item at position, as a finger would. */
    private void pick(int button, int position) {
        activity.findViewById(button).performClick();
        RecyclerView list = activity.recyclerView;
        list.scrollToPosition(position);
        // One step lets the list lay out after the scroll; without it the row at position may have
        // no view holder, and the next line would get null.
        advance(1);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the row's centre reach the list as a tap, not as a click
        // on the row view.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drops in the start triple: head taka, body tora, leg batta. */
    private void fillStartTriple() {
        pick(R.id.btn_coin_head, 4);
        pick(R.id.btn_coin_body, 1);
        pick(R.id.btn_coin_leg, 0);
        // 400 ms is the drop time of one coin, the same step that the coin change test walks
        // through.
        advance(400);
    }

    /** Picks a full set and waits until it is in: out at 450 ms, ready 1250 ms later. */
    private void insertSet(int position) {
        pick(R.id.btn_logo_henshin, position);
        advance(450);
        advance(1250);
    }

    /**
     * Ready means scan is enabled, the belt shows belt_coin_24, each slot shows the given image
     * and the waiting sound is playing.
     */
    private void assertReady(int head, int body, int leg) {
        assertTrue(activity.btnScaning.isEnabled());
        assertEquals(R.drawable.belt_coin_24, shown(activity.imBelt));
        assertEquals(head, shown(activity.imCoHead));
        assertEquals(body, shown(activity.imCoBody));
        assertEquals(leg, shown(activity.imCoLeg));
        assertTrue(activity.mpSound.isPlaying());
    }

    @Test
    public void pickerShowsSlotItemsAndBackClosesIt() {
        activity.findViewById(R.id.btn_coin_leg).performClick();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(DataCollection.nameCLeg.length, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(DataCollection.nameCLeg[2], activity.modelList.get(2).getName());

        // With the picker open, back only hides it and the screen stays.
        activity.onBackPressed();

        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_coin_leg).performClick();
        // Reopening the picker must not add another item decoration, so the count stays 1.
        assertEquals(1, activity.recyclerView.getItemDecorationCount());
    }

    @Test
    public void threeCoinsMakeBeltReady() {
        fillStartTriple();
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertReady(DataCollection.insertChead24[4], DataCollection.insertCbody24[1], DataCollection.insertCleg24[0]);
    }

    @Test
    public void changingCoinOnReadyBeltDropsOldCoinThenNewOne() {
        fillStartTriple();
        pick(R.id.btn_coin_head, 0);

        // Right after the pick, the belt drops to not ready and the old head coin still shows in
        // its N form; it is swapped 400 ms later, and the belt is ready again after another 400
        // ms.
        assertEquals(R.drawable.belt_coin_n, shown(activity.imBelt));
        assertEquals(DataCollection.insertCheadN[4], shown(activity.imCoHead));
        assertFalse(activity.statusIH);
        advance(400);
        assertEquals(DataCollection.insertCheadN[0], shown(activity.imCoHead));
        advance(400);
        assertReady(DataCollection.insertChead24[0], DataCollection.insertCbody24[1], DataCollection.insertCleg24[0]);
    }

    @Test
    public void fullSetOnReadyBeltStopsWaitingSoundAndMakesBeltReady() {
        fillStartTriple();
        // Kept before the set goes in: mpSound must then point at another player, since this one
        // is asserted stopped while mpSound is asserted playing.
        MediaPlayer waiting = activity.mpSound;
        insertSet(2);
        assertFalse(waiting.isPlaying());
        assertReady(DataCollection.insertFullCH24[2], DataCollection.insertFullCB24[2], DataCollection.insertFullCL24[2]);
    }

    @Test
    public void singleCoinAfterSetLetsSetOutAndNeedsAllSlots() {
        insertSet(2);
        pick(R.id.btn_coin_body, 3);

        // After 800 ms the body coin shows, yet head and leg are empty, so scan stays off.
        assertFalse(activity.btnScaning.isEnabled());
        assertEquals(R.drawable.belt_coin_n, shown(activity.imBelt));
        advance(800);
        assertEquals(DataCollection.insertCbodyN[3], shown(activity.imCoBody));
        assertFalse(activity.btnScaning.isEnabled());
    }

    /** Taps scan and runs the sequence up to the logos (2000 ms). */
    private void scan() {
        activity.btnScaning.performClick();
        assertFalse(activity.btnChead.isEnabled());
        assertFalse(activity.btnScaning.isEnabled());
        advance(2000);
    }

    private void assertSoundEndsScan(int sound) {
        // The sound URI ends in the raw resource id, so this checks which sound was chosen; after
        // its 300 ms the buttons come back and the logos hide.
        assertTrue(activity.mUri.toString().endsWith("/" + sound));
        advance(300);
        assertTrue(activity.btnChead.isEnabled());
        assertTrue(activity.btnScaning.isEnabled());
        assertEquals(View.GONE, activity.imLgHead.getVisibility());
    }

    @Test
    public void scanOfStartTripleShowsTatobaLogosAndSound() {
        fillStartTriple();
        scan();

        assertEquals(View.VISIBLE, activity.imLgHead.getVisibility());
        assertEquals(R.drawable.sim_h_taka_tatoba, shown(activity.imLgHead));
        assertEquals(R.drawable.sim_b_tora_tatoba, shown(activity.imLgBody));
        assertEquals(R.drawable.sim_r_batta_tatoba, shown(activity.imLgLeg));
        // Logos stay up for 750 ms each, three in all; after two steps the leg logo is still up,
        // and the sound starts after the third.
        advance(750 * 2);
        assertEquals(View.VISIBLE, activity.imLgLeg.getVisibility());
        advance(750);
        assertSoundEndsScan(R.raw.henshin_tatoba);
    }

    @Test
    public void scanOfSetThirteenSkipsLogos() {
        insertSet(13);
        scan();

        assertEquals(View.GONE, activity.imLgHead.getVisibility());
        assertSoundEndsScan(DataCollection.soundFullHenshin[13]);
    }

    @Test
    public void adAfterScanFallsBackToInterstitial() {
        fillStartTriple();
        scan();
        advance(750 * 3);
        advance(300);
        // At the sound's end no interstitial exists yet; it appears only once 12 s more have
        // passed.
        assertNull(activity.interstitial);

        advance(12000);

        assertNotNull(activity.interstitial);
    }

    @Test
    public void pickerOrBackWithinTwelveSecondsCancelsAd() {
        fillStartTriple();
        scan();
        advance(750 * 3 + 300);
        // Opening a picker within 12 s of the scan's end keeps the interstitial from being made;
        // the second half shows that back does the same.
        activity.findViewById(R.id.btn_coin_head).performClick();
        advance(12000);
        assertNull(activity.interstitial);

        activity.findViewById(R.id.btn_scaning).performClick();
        advance(2000 + 750 * 3 + 300);
        activity.onBackPressed();
        advance(12000);
        assertNull(activity.interstitial);
    }

    @Test
    public void backLeavesScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareAndRingtoneOpenChooserAndScreen() {
        activity.findViewById(R.id.rl_shared).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text carries the store link with this app's
        // package id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.miralor.krooo"));

        // getNextStartedActivity removes each intent it returns, so this call sees the ringtone
        // screen's intent.
        activity.findViewById(R.id.rl_ringtone).performClick();
        assertEquals(RingtoneActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishAllFinishesOpenScreens() {
        OooHenshinBeltActivity.finishAll();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uncaughtExceptionHandlerPrintsErrorAndHandsItOn() {
        Throwable[] handedOn = new Throwable[1];
        // Set before the activity is built, so the screen's handler has this one to hand
        // exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        Robolectric.buildActivity(OooHenshinBeltActivity.class).setup();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof OooHenshinBeltActivity.MyUncaughtExceptionHandler);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped to capture the print and put back in finally, so later output is
        // not lost.
        System.setErr(new PrintStream(printed));
        IllegalStateException broke = new IllegalStateException("belt broke");
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), broke);
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("belt broke"));
        assertSame(broke, handedOn[0]);
    }
}
