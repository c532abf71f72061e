/*
 * Runs the home screen: a blinking start image and four buttons that open other screens, a video
 * page in a custom tab, or the system share sheet. Each click sets selectTo and statusSound, then
 * goTo picks the destination from selectTo; the start button also ends the blink loop through
 * statusRun and plays a sound on the shared mpSplash player. On creation it logs analytics, logs
 * whether a Firebase token exists, and posts the package name to the server. A reply with status
 * "1" carries a version and a download link, and dialogUpdated offers the download only when that
 * version is above the installed versionCode. Back press opens ExitActivity in a cleared task and
 * releases the player if the start button was used.
 */
package com.miralor.krooo;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.miralor.krooo.utils.AppController;
import com.miralor.krooo.utils.DataGlobal;
import com.miralor.krooo.utils.FireBaseAnalytics;
import com.miralor.krooo.utils.GoogleAnalyticsRequest;
import com.miralor.krooo.utils.ShareBroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    RelativeLayout btnGameStart, btnSupport, btnShared, btnRingtone, btnTutorial;
    ImageView imGameStart;
    ProgressDialog progress;
    Animation gameBlink;

    /**
     * Restarts the blink each time it ends, so the image keeps pulsing; statusRun is the only
     * condition that stops the loop.
     */
    Animation.AnimationListener blinkAnimList = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation arg0) {

            // keep blinking until the belt screen is opened
            if (statusRun){
                imGameStart.startAnimation(gameBlink);
            }

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    };

    /**
     * Created with the activity and shared: insertBelt reuses it, while clearSound releases it and
     * sets the field to null.
     */
    MediaPlayer mpSplash = new MediaPlayer();
    /**
     * Route code read by goTo: 0 opens support, 1 ringtone, 2 the video tab, and any other value
     * (the start button uses 3) the belt screen.
     */
    int selectTo = 0;
    /**
     * Set true only by the start button, so onBackPressed releases the player only after
     * insertBelt has used it.
     */
    Boolean statusSound = false;

    /**
     * Filled from the update-check reply; id_version and download are read only when status is
     * "1".
     */
    String status = "0";
    String id_version = "";
    String pesan = "";
    String download = "";
    /**
     * Endpoint formed by appending the check path to DataGlobal.URL_SERVER.
     */
    String url = DataGlobal.URL_SERVER + "app-android/checkapp";

    Boolean statusRun = true;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The new-task and clear-task flags start ExitActivity as the only activity in a fresh
        // task, so back does not return to this screen.
        Intent intent = new Intent(this, ExitActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        if (statusSound == true) {
            clearSound();
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Sets the shared DataGlobal.statusAds flag each time the home screen is created.
        DataGlobal.statusAds = true;

        btnGameStart = findViewById(R.id.rl_game_start);
        imGameStart = findViewById(R.id.im_game_start);

        gameBlink = AnimationUtils.loadAnimation(this,
                R.anim.alpha_blink_home);
        // The listener is attached before the first start, so the first animation end already
        // triggers a restart.
        gameBlink.setAnimationListener(blinkAnimList);
        imGameStart.startAnimation(gameBlink);
        statusRun = true;

        btnSupport = findViewById(R.id.rl_support);
        btnShared = findViewById(R.id.rl_shared);
        btnRingtone = findViewById(R.id.rl_ringtone);
        btnTutorial = findViewById(R.id.rl_youtube);

        btnGameStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusSound = true;
                selectTo = 3;
                // statusRun is cleared before clearAnimation, so if the animation reports its end,
                // the listener does not start it again.
                statusRun = false;
                imGameStart.clearAnimation();
                // The sound starts before goTo, so it plays as the belt screen opens.
                insertBelt();
                goTo();
            }
        });

        btnSupport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusSound = false;
                selectTo = 0;
                goTo();
            }
        });

        btnShared.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToShare();
            }
        });

        btnRingtone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusSound = false;
                selectTo = 1;
                goTo();
            }
        });

        btnTutorial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusSound = false;
                selectTo = 2;
                goTo();
            }
        });

        GoogleAnalyticsRequest.setRequestAnalytics(HomeActivity.this,"OOO Home");
        FireBaseAnalytics.setRequestAnalytics(HomeActivity.this,"OOO Home");

        String dataToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token is present, never the token itself.
        Log.i("Check Token","_"+ (dataToken != null));

        // The update check runs last, after every button is wired, so the screen is usable behind
        // the cancelable progress dialog.
        checkUpdated();
    }

    private void goTo() {
        if (selectTo == 0) {
            startActivity(new Intent(HomeActivity.this, SupportActivity.class));
        } else if (selectTo == 1) {
            startActivity(new Intent(HomeActivity.this, RingtoneActivity.class));
        } else if (selectTo == 2) {
            buildTabChrome();
        }else{
            startActivity(new Intent(HomeActivity.this, OooHenshinBeltActivity.class));
        }

        // The slide transition follows every branch above, the custom tab included.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * Opens the video_streaming URL in a custom tab; the share action button fires a broadcast to
     * ShareBroadcastReceiver through a PendingIntent with request code 0 and no flags.
     */
    private void buildTabChrome(){
        CustomTabsIntent.Builder  builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();

        builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_b));
        builder.setShowTitle(true);
        builder.setToolbarColor(getResources().getColor(R.color.bg_layout));

        String shareLabel = "Share";

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_menu_share_b);
        Intent actionIntent = new Intent(getApplicationContext(), ShareBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, actionIntent, 0);
        builder.setActionButton(icon, shareLabel, pendingIntent);

        customTabsIntent.launchUrl(this, Uri.parse(getResources().getString(R.string.video_streaming)));
    }

    private void goToShare(){
        // A plain-text ACTION_SEND shown through a chooser, so the user picks the app that shares
        // it.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out ~ Kamen Rider OOO Henshin Belt ~  in https://play.google.com/store/apps/details?id=com.miralor.krooo");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "OOO Henshin Belt");
        startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    /**
     * The null check makes a second call do nothing after the player has been released.
     */
    private void clearSound() {
        if (mpSplash != null) {
            mpSplash.stop();
            mpSplash.reset();
            mpSplash.release();
            mpSplash = null;
        }
    }

    private void insertBelt() {
        // reset returns the player to its idle state, so setDataSource can be called again when
        // the start button is pressed more than once.
        mpSplash.reset();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.insert_belt);
        // prepare is synchronous on the UI thread, and any exception is swallowed, so a failed
        // load just leaves the screen silent.
        try {
            mpSplash.setDataSource(getApplicationContext(), mUri);
            mpSplash.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSplash.prepare();
            mpSplash.start();

        } catch (Exception e) {
        }
    }

    private void checkUpdated() {
        // An indeterminate dialog the user can cancel; cancelling drops requests tagged with this
        // activity, which matches setTag(this) below.
        progress = ProgressDialog.show(HomeActivity.this, "",
                "Checking Update ...", true, true);
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                AppController.getInstance().cancelPendingRequests(HomeActivity.this);
            }
        });
        RequestQueue queue = AppController.getInstance().getRequestQueue();

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // status and pesan must both be present or JSONException is thrown; the
                        // progress dialog is dismissed on success, on a parse failure and on a
                        // network error alike.
                        try {
                            JSONObject jo = new JSONObject(response);

                            status = jo.getString("status");
                            pesan = jo.getString("pesan");

                            if (status.equals("1")) {
                                id_version = jo.getString("id_version");
                                download = jo.getString("download");
                                dialogUpdated();
                            }

                            Log.i("Log ini", "" + jo.toString());
                            progress.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("volley error", "Error aye: " + error.getMessage());
                progress.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("name_package",getApplicationContext().getPackageName());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };
        // The tag links the request to this activity so cancelPendingRequests can find it.
        sr.setTag(this);
        queue.add(sr);
    }

    private void dialogUpdated() {
        // Stays 0 if the package lookup fails, so any positive server version then counts as
        // newer.
        int versionNow = 0;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionNow = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: installed versionCode 12 and id_version "13" gives 12 < 13, so the dialog
        // shows; "12" gives no dialog.
        if (versionNow < Integer.parseInt(id_version)) {
            new AlertDialog.Builder(this)
                    .setTitle("New Update Available !")
                    .setMessage(pesan)
                    .setPositiveButton("Download",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Opens the server-supplied download link with ACTION_VIEW,
                                    // leaving the system to choose the handler.
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(download));
                                    startActivity(i);
                                }
                            }).show();
        }
    }
}
