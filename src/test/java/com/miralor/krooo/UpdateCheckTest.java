/*
 * Tests that HomeActivity's update check, run when the activity is created, shows an update dialog
 * only when the server lists this package with version 2, and otherwise just closes its progress
 * dialog. Each test starts a loopback UpdateServer on a free port, backed by a one-line temp file,
 * and points the static DataGlobal.URL_SERVER at it. checkUpdate then pumps the paused main looper
 * until the progress dialog closes. ShadowDialog.getLatestDialog tells the outcomes apart: it is
 * either the update dialog or still the progress dialog.
 */
package com.miralor.krooo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.miralor.krooo.utils.DataGlobal;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import updateserver.UpdateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The address has no port and is never fetched; the server only echoes it, so the started
     * intent must carry it unchanged.
     */
    private static final String DOWNLOAD = "http://127.0.0.1/krooo-2.apk";
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(String packageName, int version) throws Exception {
        Path data = Files.createTempFile("apps", ".tsv");
        Files.writeString(data, packageName + "\t" + version + "\t" + DOWNLOAD + "\tNew coins inside\n");
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = UpdateServer.start(0, data);
        // This must be set before checkUpdate builds the activity, since the request goes to
        // whatever it holds then.
        DataGlobal.URL_SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Creates the home screen and waits until its update check has answered. */
    private HomeActivity checkUpdate() throws Exception {
        // The home image blinks for as long as it is shown: frames take only the time that is let pass.
        ShadowChoreographer.setPaused(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each round sleeps 50 ms of real time so the HTTP reply can arrive, then runs 50 ms of
        // looper time so posted callbacks execute; 200 rounds cap the wait at about 10 seconds.
        for (int i = 0; i < 200 && activity.progress.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // This fails the test if the check never answered within that cap.
        assertFalse(activity.progress.isShowing());
        return activity;
    }

    @Test
    public void newerVersionShowsDialogAndDownloadOpensAddress() throws Exception {
        serve("com.miralor.krooo", 2);
        checkUpdate();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New Update Available !", shadowOf(dialog).getTitle());
        assertEquals("New coins inside", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect is run by idling the looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(DOWNLOAD, view.getDataString());
    }

    @Test
    public void installedVersionOrUnlistedAppShowsNoDialog() throws Exception {
        for (String listed : new String[]{"com.miralor.krooo", "com.example.other"}) {
            serve(listed, 1);
            HomeActivity activity = checkUpdate();
            Dialog latest = ShadowDialog.getLatestDialog();
            // Progress still being the newest dialog proves no update dialog followed it.
            assertSame(activity.progress, latest);
            // serve overwrites the field, so each round stops its own server before the next
            // starts.
            server.stop(0);
        }
    }

    @Test
    public void noServerOnlyDismissesProgress() throws Exception {
        // Nothing is expected to listen on port 1, so the request fails; the check must still
        // dismiss progress without a dialog.
        DataGlobal.URL_SERVER = "http://127.0.0.1:1/";
        HomeActivity activity = checkUpdate();
        assertSame(activity.progress, ShadowDialog.getLatestDialog());
    }
}
