/*
 * Robolectric tests of the home screen: each button is clicked and the next started intent
 * checked, along with the blink animation and the splash player. The tutorial tests follow the
 * custom tab's share action through its pending intent to ShareBroadcastReceiver and the chooser
 * it opens. The back tests cover both paths: after the belt was opened, back starts ExitActivity
 * on a cleared task and releases the player; without it, the player stays.
 */
package com.miralor.krooo;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;

import com.miralor.krooo.utils.ShareBroadcastReceiver;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;

    @Before
    public void setUp() {
        // The home image blinks for as long as it is shown: frames take only the time that is let pass.
        ShadowChoreographer.setPaused(true);
        // Every sound then lasts 500 ms and is ready at once, so the splash player counts as
        // playing right after the tap.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() runs create, start and resume, so the blink and the player are in place before
        // each test.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Pops the oldest activity start recorded by the application shadow; each call consumes one.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails the test unless the intent is a chooser wrapping an ACTION_SEND, then returns the text
     * that would be shared.
     */
    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void beltTapStopsBlinkPlaysBeltSoundAndOpensBelt() {
        // The blink animation runs before the tap.
        assertNotNull(activity.imGameStart.getAnimation());

        activity.findViewById(R.id.rl_game_start).performClick();

        assertNull(activity.imGameStart.getAnimation());
        assertTrue(activity.mpSplash.isPlaying());
        assertEquals(OooHenshinBeltActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void supportAndRingtoneOpenTheirScreens() {
        activity.findViewById(R.id.rl_support).performClick();
        assertEquals(SupportActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.rl_ringtone).performClick();
        assertEquals(RingtoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Checks the tutorial tab intent (page, close icon, Share button) and returns the share
     * button's pending intent for its callers.
     */
    private PendingIntent openTutorial() {
        activity.findViewById(R.id.rl_youtube).performClick();
        Intent tab = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(activity.getString(R.string.video_streaming), tab.getDataString());
        assertNotNull(tab.getParcelableExtra(CustomTabsIntent.EXTRA_CLOSE_BUTTON_ICON));
        Bundle share = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertEquals("Share", share.getString(CustomTabsIntent.KEY_DESCRIPTION));
        return share.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
    }

    @Test
    public void tutorialOpensCustomTabWithShareBroadcast() {
        PendingIntent share = openTutorial();
        // The share action is a broadcast aimed at ShareBroadcastReceiver, not an activity start.
        assertTrue(shadowOf(share).isBroadcast());
        assertEquals(ShareBroadcastReceiver.class.getName(), shadowOf(share).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tabShareActionOpensChooserWithPageAddress() throws Exception {
        String page = "https://www.youtube.com/watch?v=belt";
        // Sending with fill-in data does what the tab does: the page address arrives as the
        // broadcast's data.
        openTutorial().send(activity, 0, new Intent().setData(Uri.parse(page)));
        // The broadcast is delivered through the main looper, so the receiver runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(page, sharedText(nextStarted()));
    }

    @Test
    public void shareOpensChooserWithStoreText() {
        activity.findViewById(R.id.rl_shared).performClick();
        // The share button's text carries the app's store page.
        assertTrue(sharedText(nextStarted()).contains("details?id=com.miralor.krooo"));
    }

    @Test
    public void backAfterBeltStartsExitStopsSoundAndFinishes() {
        activity.findViewById(R.id.rl_game_start).performClick();
        // Consumes the belt start, so the next start read is the one caused by back.
        nextStarted();

        activity.onBackPressed();

        Intent exit = nextStarted();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The cleared task leaves ExitActivity alone, and it finishes as soon as it is created, as
        // the last check shows.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Back after the belt releases the splash player and nulls the field.
        assertNull(activity.mpSplash);
        assertTrue(activity.isFinishing());
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).create().get().isFinishing());
    }

    @Test
    public void backWithoutBeltKeepsSoundPlayer() {
        // Back without a belt tap keeps the player and leaves statusSound false.
        activity.onBackPressed();
        assertNotNull(activity.mpSplash);
        assertFalse(activity.statusSound);
    }
}
