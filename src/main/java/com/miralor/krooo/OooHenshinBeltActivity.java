/*
 * Runs a single screen that simulates putting coins into a belt and scanning them, with images,
 * timed animations and sounds. The four top buttons open a list. Tapping an item either swaps one
 * coin in the head, body or leg slot, or inserts a full three-coin set. Once all three slots are
 * filled, scanning is enabled and a looping wait sound starts. A scan disables the buttons and
 * runs a chain of delayed steps on myHandler, and the final sound's completion calls resetAll.
 * State is shared through the select and lastSelect indexes and the status flags, so the delay
 * offsets decide the order the user sees as much as the call order does.
 */
package com.miralor.krooo;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miralor.krooo.adapter.AllRecyclerViewAdapter;
import com.miralor.krooo.utils.ClickListener;
import com.miralor.krooo.utils.DataCollection;
import com.miralor.krooo.utils.GoogleAnalyticsRequest;
import com.miralor.krooo.utils.MarginDecoration;
import com.miralor.krooo.utils.ModelData;
import com.miralor.krooo.utils.RecyclerTouchListener;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OooHenshinBeltActivity extends Activity {
    /**
     * Every live instance, added in onCreate and removed in onDestroy. Being static, it is shared
     * by all instances, and finishAll walks it.
     */
    private static ArrayList<OooHenshinBeltActivity> activities = new ArrayList<OooHenshinBeltActivity>();
    /**
     * Banner ad. It is hidden by buildAds until it loads, paused and resumed with the activity,
     * and destroyed in onDestroy.
     */
    AdView adView;
    /**
     * True while the coin list is showing. The four list buttons set it, and tapping an item or
     * pressing back clears it. While it is set, back only closes the list.
     */
    Boolean statusHorActive = false;
    ImageView btnChead, btnCbody, btnCleg, btnLhenshin, btnScaning;
    ImageView imCoHead, imCoBody, imCoLeg, imScan, imLgHead, imLgBody, imLgLeg, imLiHead, imLiBody, imLiLeg, imBelt;
    RecyclerView recyclerView;
    Animation animFDH, animFDB, animFDL, animFUH, animFUB, animFUL;
    /**
     * Attached to the three fade-down animations. Every callback is empty, so the end of an
     * animation triggers nothing else.
     */
    Animation.AnimationListener fadeDownAnimList = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Attached to the three fade-up animations, with empty callbacks as well.
     */
    Animation.AnimationListener fadeUpAnimList = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    String LOG_TAG = "AdsHenshinBelt";
    /**
     * The player most recently started. Each sound method replaces it with a new player, so
     * clearSound stops only the one this field points to at that moment.
     */
    MediaPlayer mpSound = new MediaPlayer();
    Uri mUri;
    /**
     * Current choices, as indexes into the DataCollection arrays for head, body, leg and full set.
     * They change as soon as a list item is tapped. The starting values head 4, body 1, leg 0
     * match the first fixed combination checked in showLogo and soundHenshin.
     */
    int selectChead = 4, selectCbody = 1, selectCLeg = 0, selectLogo = 0;
    /**
     * Choices actually in the belt, copied from the select fields when a coin or set is inserted.
     * Out and normal-image code reads these, so a leaving coin keeps the image it went in with
     * after the select field has moved on.
     */
    int lastSelectLogo = 0, lastSelectChead = 4, lastSelectCbody = 1, lastSelectCLeg = 0;
    /**
     * statusIH, statusIB and statusIL mark single coins in their slots. status3Coin marks the
     * complete belt. statusLogo means the latest choice was a full set, and statusInsertLogo means
     * a full set is actually in the belt. statusInterstitial allows the interstitial fallback.
     */
    Boolean statusIH = false, statusIB = false, statusIL = false, status3Coin = false, statusLogo = false, statusInsertLogo = false, statusInterstitial = true;
    /**
     * myHandler runs every coin, scan and logo step. myHandlerAds only runs the delayed ad posted
     * by resetAll.
     */
    Handler myHandler, myHandlerAds;
    /**
     * Each holds only the runnable most recently posted, and earlier posts stay queued. So
     * removeCallbacks with these fields cancels just that one, while
     * removeCallbacksAndMessages(null) clears the whole queue.
     */
    Runnable myRunnable, myRunnableAds;
    Bundle bunSaved;
    /**
     * Adapter and rows for the list. Both are replaced by new objects every time a list is built.
     */
    AllRecyclerViewAdapter adap;
    List<ModelData> modelList = new ArrayList<>();


    /**
     * Which list is open, and so which branch a tap takes: 0 head, 1 body, 2 leg, 3 full set.
     */
    int selectListHenshin = 0;
    InterstitialAd interstitial;

    /**
     * Finishes every instance still registered in activities.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Stops any running animation on the three belt coin views. The animation objects are kept for
     * reuse.
     */
    private void clearAnimationAll() {
        imCoLeg.clearAnimation();
        imCoBody.clearAnimation();
        imCoHead.clearAnimation();
    }

    /**
     * Stops and resets the current player, then drops the reference. It does nothing when the
     * field is already null. Callers use it to cut the looping wait sound before the belt changes.
     */
    private void clearSound() {
        if (mpSound != null) {
            mpSound.stop();
            mpSound.reset();
            mpSound = null;
        }
    }

    /**
     * Plays the scaning resource in an endless loop, because its completion listener starts the
     * same player again. It runs until clearSound stops it. Any error while preparing is swallowed
     * and leaves silence.
     */
    private void soundWaitClick() {
        mpSound = new MediaPlayer();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.scaning);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();
                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    /**
     * Plays the henshin resource once at the start of a scan. Unlike the wait sound, its
     * completion listener does nothing.
     */
    private void soundScaningHenshin() {
        mpSound = new MediaPlayer();
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.henshin);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending ad and the last scheduled step before either closing the list or
        // leaving. Leaving also cancels every step posted earlier.
        myHandlerAds.removeCallbacks(myRunnableAds);
        myHandler.removeCallbacks(myRunnable);
        // With the list open, back only hides it and leaves the belt as it is.
        if (statusHorActive) {
            recyclerView.setVisibility(View.GONE);
            statusHorActive = false;
        } else {
            // Drops every queued coin, scan and logo step, so none of them touch views after the
            // activity finishes.
            myHandler.removeCallbacksAndMessages(null);
            clearAnimationAll();
            clearSound();
            super.onBackPressed();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bunSaved = savedInstanceState;
        super.onCreate(bunSaved);
        // Registers this instance for finishAll; onDestroy undoes it.
        activities.add(this);
        // setDefaultUncaughtExceptionHandler is static, so this installs the handler for all
        // threads, not just the current one. The new handler records whatever default was set
        // before it, so a second onCreate chains onto the first one's handler.
        Thread.currentThread().setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        setContentView(R.layout.activity_ooo);
        // Re-arms the interstitial fallback for this instance. displayInterstitial clears it once
        // an ad is shown.
        statusInterstitial = true;

        btnChead = findViewById(R.id.btn_coin_head);
        btnCbody = findViewById(R.id.btn_coin_body);
        btnCleg = findViewById(R.id.btn_coin_leg);
        btnLhenshin = findViewById(R.id.btn_logo_henshin);
        btnScaning = findViewById(R.id.btn_scaning);

        recyclerView = findViewById(R.id.recyclerview);
        // Stays hidden until one of the four list buttons fills it.
        recyclerView.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new MarginDecoration(this));
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        // The scan ring, logo, ring-image and coin views all start hidden; at first only the belt
        // image shows.
        imScan = findViewById(R.id.im_scan);
        imScan.setVisibility(View.GONE);

        imLgLeg = findViewById(R.id.im_logo_leg);
        imLgLeg.setVisibility(View.GONE);
        imLgBody = findViewById(R.id.im_logo_body);
        imLgBody.setVisibility(View.GONE);
        imLgHead = findViewById(R.id.im_logo_head);
        imLgHead.setVisibility(View.GONE);

        imLiLeg = findViewById(R.id.im_ling_leg);
        imLiLeg.setVisibility(View.GONE);
        imLiBody = findViewById(R.id.im_ling_body);
        imLiBody.setVisibility(View.GONE);
        imLiHead = findViewById(R.id.im_ling_head);
        imLiHead.setVisibility(View.GONE);

        imBelt = findViewById(R.id.im_belt);

        imCoLeg = findViewById(R.id.im_coin_leg);
        imCoLeg.setVisibility(View.GONE);
        imCoBody = findViewById(R.id.im_coin_body);
        imCoBody.setVisibility(View.GONE);
        imCoHead = findViewById(R.id.im_coin_head);
        imCoHead.setVisibility(View.GONE);

        // Each slot gets its own Animation objects: three fade-down for inserting and three
        // fade-up for taking out. The insert and out methods start these on their slot's view.
        animFDH = AnimationUtils.loadAnimation(this, R.anim.fade_down_move);
        animFDB = AnimationUtils.loadAnimation(this, R.anim.fade_down_move);
        animFDL = AnimationUtils.loadAnimation(this, R.anim.fade_down_move);

        animFUH = AnimationUtils.loadAnimation(this, R.anim.fade_up_move);
        animFUB = AnimationUtils.loadAnimation(this, R.anim.fade_up_move);
        animFUL = AnimationUtils.loadAnimation(this, R.anim.fade_up_move);

        animFDH.setAnimationListener(fadeDownAnimList);
        animFDB.setAnimationListener(fadeDownAnimList);
        animFDL.setAnimationListener(fadeDownAnimList);

        animFUH.setAnimationListener(fadeUpAnimList);
        animFUB.setAnimationListener(fadeUpAnimList);
        animFUL.setAnimationListener(fadeUpAnimList);

        clearAnimationAll();

        // Each list button marks the list as open and cancels a pending ad so it cannot appear
        // while choosing. It then records which list is open and rebuilds the adapter from the
        // matching arrays.
        btnChead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 0;
                buildListHead();
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        btnCbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 1;
                buildListBody();
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        btnCleg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 2;
                buildListLeg();
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        btnLhenshin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 3;
                buildListLogo();
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        // Scanning stays off until all three slots are filled. check3Coin, or the last step of
        // insertAllCoin, turns it on.
        btnScaning.setEnabled(false);
        btnScaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the last queued belt step before the scan starts its own chain.
                myHandler.removeCallbacks(myRunnable);
                showScaning();
            }
        });
        // A tap closes the list and changes the belt according to selectListHenshin. position
        // indexes the same arrays the list was built from.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                statusHorActive = false;
                recyclerView.setVisibility(View.GONE);
                switch (selectListHenshin) {
                    case 0:
                        selectChead = position;
                        // The button shows the chosen coin at once, before it reaches the belt.
                        btnChead.setImageResource(DataCollection.imShowHead[selectChead]);
                        // If a full set is in, all three coins go out, and the single coin goes in
                        // 400 ms later, after the fade-up has had time to play. insertAllCoin
                        // cleared the slot flags, so the other two slots now count as empty, and
                        // scanning stays off until each is picked again.
                        if (statusLogo) {
                            statusLogo = false;
                            outAllCoin();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    insertHeadCoin();
                                }
                            };
                            myHandler.postDelayed(myRunnable, 400);
                        } else {
                            // Changing any coin of a complete belt returns it to normal images and
                            // stops the wait sound.
                            if (status3Coin) {
                                setBeltNormal();
                            }
                            // An occupied slot first plays its out animation, and the new coin
                            // follows 400 ms later. An empty slot is filled at once.
                            if (statusIH) {
                                outHeadCoin();
                                myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        insertHeadCoin();
                                    }
                                };
                                myHandler.postDelayed(myRunnable, 400);
                            } else {
                                insertHeadCoin();
                            }
                        }

                        break;
                    // Same flow as the head case, using the body index, images and statusIB.
                    case 1:
                        selectCbody = position;
                        btnCbody.setImageResource(DataCollection.imShowBody[selectCbody]);
                        if (statusLogo) {
                            statusLogo = false;
                            outAllCoin();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    insertBodyCoin();
                                }
                            };
                            myHandler.postDelayed(myRunnable, 400);
                        } else {
                            if (status3Coin) {
                                setBeltNormal();
                            }
                            if (statusIB) {
                                outBodyCoin();
                                myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        insertBodyCoin();
                                    }
                                };
                                myHandler.postDelayed(myRunnable, 400);
                            } else {
                                insertBodyCoin();
                            }
                        }

                        break;
                    // Same flow as the head case, using the leg index, images and statusIL.
                    case 2:
                        selectCLeg = position;
                        btnCleg.setImageResource(DataCollection.imShowLeg[selectCLeg]);
                        if (statusLogo) {
                            statusLogo = false;
                            outAllCoin();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    insertLegCoin();
                                }
                            };
                            myHandler.postDelayed(myRunnable, 400);
                        } else {
                            if (status3Coin) {
                                setBeltNormal();
                            }
                            if (statusIL) {
                                outLegCoin();
                                myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        insertLegCoin();
                                    }
                                };
                                myHandler.postDelayed(myRunnable, 400);
                            } else {
                                insertLegCoin();
                            }
                        }

                        break;
                    // statusLogo is set before anything is scheduled, so setBelt24 and the sound
                    // methods read the full-set arrays later.
                    case 3:
                        statusLogo = true;
                        selectLogo = position;
                        btnLhenshin.setImageResource(DataCollection.imShowHenshin[selectLogo]);
                        // If a full set is already in, outAllCoin takes all three out using
                        // lastSelectLogo, the set that went in.
                        if (statusInsertLogo) {
                            outAllCoin();
                        } else {
                            // Otherwise the waiting sound stops, the single coins in the belt get
                            // their normal images, and each one that is in plays its out animation.
                            clearSound();
                            imCoLeg.setImageResource(DataCollection.insertClegN[lastSelectCLeg]);
                            imCoBody.setImageResource(DataCollection.insertCbodyN[lastSelectCbody]);
                            imCoHead.setImageResource(DataCollection.insertCheadN[lastSelectChead]);
                            imBelt.setImageResource(R.drawable.belt_coin_n);
                            if (statusIB) {
                                outBodyCoin();
                            }
                            if (statusIH) {
                                outHeadCoin();
                            }
                            if (statusIL) {
                                outLegCoin();
                            }
                        }
                        // Either way, the new set goes in 450 ms later, a little after the 400 ms
                        // used for single coins.
                        myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                insertAllCoin();
                            }
                        };
                        myHandler.postDelayed(myRunnable, 450);

                        break;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Handlers and empty placeholder runnables are created here, so the removeCallbacks calls
        // in onBackPressed and the click listeners always get non-null fields, even before any
        // step has been posted.
        mpSound = new MediaPlayer();
        myHandler = new Handler();
        myRunnable = new Runnable() {
            @Override
            public void run() {

            }
        };
        myHandlerAds = new Handler();
        myRunnableAds = new Runnable() {
            @Override
            public void run() {

            }
        };

        buildAds();

        GoogleAnalyticsRequest.setRequestAnalytics(this, "OOO Belt");

        RelativeLayout btnShare = findViewById(R.id.rl_shared);
        RelativeLayout btnRingtone = findViewById(R.id.rl_ringtone);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToShare();
            }
        });
        btnRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToRingtone();
            }
        });
    }

    /**
     * Opens the system chooser with a plain-text share message and subject.
     */
    private void goToShare() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out ~ Kamen Rider OOO Henshin Belt ~  in https://play.google.com/store/apps/details?id=com.miralor.krooo");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "OOO Henshin Belt");
        startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    /**
     * Opens RingtoneActivity on top of this one with a left slide. This activity is not finished.
     */
    private void goToRingtone() {
        Intent goTo = new Intent(this, RingtoneActivity.class);
        startActivity(goTo);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * The banner stays GONE until the ad library reports it loaded or opened, so a banner that
     * never loads takes up no layout space.
     */
    private void buildAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setVisibility(View.GONE);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Marks the head slot full and records the inserted index. It shows the coin with the
     * fade-down and the insert sound, then 400 ms later asks check3Coin whether all three slots
     * are full. For example, with body and leg already in, this is the step that enables scanning.
     */
    private void insertHeadCoin() {
        statusIH = true;
        lastSelectChead = selectChead;
        imCoHead.setVisibility(View.VISIBLE);
        imCoHead.setImageResource(DataCollection.insertCheadN[selectChead]);
        imCoHead.startAnimation(animFDH);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                check3Coin();
            }
        };
        myHandler.postDelayed(myRunnable, 400);
    }

    /**
     * Clears the flag at once and plays the fade-up. Visibility is not changed here, so a
     * following insert only swaps the image and animates again.
     */
    private void outHeadCoin() {
        statusIH = false;
        imCoHead.startAnimation(animFUH);
    }

    /**
     * Body counterpart of insertHeadCoin, with its own flag, index, image and animation.
     */
    private void insertBodyCoin() {
        statusIB = true;
        lastSelectCbody = selectCbody;
        imCoBody.setVisibility(View.VISIBLE);
        imCoBody.setImageResource(DataCollection.insertCbodyN[selectCbody]);
        imCoBody.startAnimation(animFDB);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                check3Coin();
            }
        };
        myHandler.postDelayed(myRunnable, 400);
    }

    /**
     * Body counterpart of outHeadCoin.
     */
    private void outBodyCoin() {
        statusIB = false;
        imCoBody.startAnimation(animFUB);
    }

    /**
     * Leg counterpart of insertHeadCoin.
     */
    private void insertLegCoin() {
        statusIL = true;
        lastSelectCLeg = selectCLeg;
        imCoLeg.setVisibility(View.VISIBLE);
        imCoLeg.setImageResource(DataCollection.insertClegN[selectCLeg]);
        imCoLeg.startAnimation(animFDL);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                check3Coin();
            }
        };
        myHandler.postDelayed(myRunnable, 400);
    }

    /**
     * Leg counterpart of outHeadCoin.
     */
    private void outLegCoin() {
        statusIL = false;
        imCoLeg.startAnimation(animFUL);
    }

    /**
     * The belt switches to its complete state only when all three single-coin flags are set. After
     * a full set goes in, these flags are all false, so insertAllCoin completes that belt itself.
     */
    private void check3Coin() {
        if (statusIB && statusIH && statusIL) {
            btnScaning.setEnabled(true);
            setBelt24();
            soundWaitClick();
        }
    }

    /**
     * Undoes setBelt24 for single coins. It stops the wait sound and gives each slot the normal
     * image of the coin that is in it.
     */
    private void setBeltNormal() {
        clearSound();
        status3Coin = false;
        imCoLeg.setImageResource(DataCollection.insertClegN[lastSelectCLeg]);
        imCoBody.setImageResource(DataCollection.insertCbodyN[lastSelectCbody]);
        imCoHead.setImageResource(DataCollection.insertCheadN[lastSelectChead]);
        imBelt.setImageResource(R.drawable.belt_coin_n);
    }

    /**
     * Puts the belt in its complete state. When statusLogo is set, images come from the full-set
     * arrays by selectLogo; otherwise they come from the single-coin arrays by each slot's
     * selection.
     */
    private void setBelt24() {
        status3Coin = true;
        if (statusLogo) {
            imCoLeg.setImageResource(DataCollection.insertFullCL24[selectLogo]);
            imCoBody.setImageResource(DataCollection.insertFullCB24[selectLogo]);
            imCoHead.setImageResource(DataCollection.insertFullCH24[selectLogo]);
        } else {
            imCoLeg.setImageResource(DataCollection.insertCleg24[selectCLeg]);
            imCoBody.setImageResource(DataCollection.insertCbody24[selectCbody]);
            imCoHead.setImageResource(DataCollection.insertChead24[selectChead]);
        }
        imBelt.setImageResource(R.drawable.belt_coin_24);
    }

    /**
     * Takes a full set out. It stops the sound, leaves the complete state, disables scanning and
     * plays fade-up on all three slots. It uses lastSelectLogo so the images match the set that
     * went in, even if selectLogo has changed.
     */
    private void outAllCoin() {
        clearSound();
        status3Coin = false;
        btnScaning.setEnabled(false);
        statusInsertLogo = false;
        imCoLeg.setImageResource(DataCollection.insertFullCLN[lastSelectLogo]);
        imCoBody.setImageResource(DataCollection.insertFullCBN[lastSelectLogo]);
        imCoHead.setImageResource(DataCollection.insertFullCHN[lastSelectLogo]);
        imBelt.setImageResource(R.drawable.belt_coin_n);
        imCoLeg.startAnimation(animFUL);
        imCoBody.startAnimation(animFUB);
        imCoHead.startAnimation(animFUH);
    }

    /**
     * Inserts a full set in timed steps. The body goes in at once, head and leg at 500 ms, and at
     * 1250 ms the belt becomes complete, scanning is enabled and the wait sound starts.
     */
    private void insertAllCoin() {

        lastSelectLogo = selectLogo;
        statusIB = false;
        statusIH = false;
        statusIL = false;
        statusInsertLogo = true;
        imCoBody.setVisibility(View.VISIBLE);
        imCoBody.setImageResource(DataCollection.insertFullCBN[selectLogo]);
        imCoBody.startAnimation(animFDB);
        soundInsertCoin();
        // The next runnable replaces this one in myRunnable, so removeCallbacks(myRunnable) can
        // cancel only the 1250 ms step.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                imCoHead.setVisibility(View.VISIBLE);
                imCoHead.setImageResource(DataCollection.insertFullCHN[selectLogo]);
                imCoHead.startAnimation(animFDL);

                imCoLeg.setVisibility(View.VISIBLE);
                imCoLeg.setImageResource(DataCollection.insertFullCLN[selectLogo]);
                imCoLeg.startAnimation(animFDH);
                soundInsertCoin();
            }
        };
        myHandler.postDelayed(myRunnable, 500);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                btnScaning.setEnabled(true);
                setBelt24();
                soundWaitClick();
            }
        };
        myHandler.postDelayed(myRunnable, 1250);
    }

    /**
     * Disables all five buttons so nothing can change the belt mid-scan. Only resetAll turns them
     * back on.
     */
    private void showScaning() {

        btnChead.setEnabled(false);
        btnCbody.setEnabled(false);
        btnCleg.setEnabled(false);
        btnLhenshin.setEnabled(false);
        btnScaning.setEnabled(false);


        clearSound();
        soundScaningHenshin();
        imScan.setVisibility(View.VISIBLE);
        // Ring images come from the full-set arrays by selectLogo, or from each slot's own array.
        if (statusLogo) {
            imLiHead.setImageResource(DataCollection.lingFullHead[selectLogo]);
            imLiBody.setImageResource(DataCollection.lingFullBody[selectLogo]);
            imLiLeg.setImageResource(DataCollection.lingFullLeg[selectLogo]);
        } else {
            imLiHead.setImageResource(DataCollection.lingHead[selectChead]);
            imLiBody.setImageResource(DataCollection.lingBody[selectCbody]);
            imLiLeg.setImageResource(DataCollection.lingLeg[selectCLeg]);
        }
        // Timed steps: at 350 ms the head ring and the second scan frame show; at 700 ms the body
        // ring and the third frame. At 1100 ms the leg ring shows and the scan image hides, reset
        // to its first frame for the next scan. At 2000 ms the logo step runs.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLiHead.setVisibility(View.VISIBLE);
                imScan.setBackgroundResource(R.drawable.ring_scan_2);
            }
        };
        myHandler.postDelayed(myRunnable, 350);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLiBody.setVisibility(View.VISIBLE);
                imScan.setBackgroundResource(R.drawable.ring_scan_3);
            }
        };
        myHandler.postDelayed(myRunnable, 350 * 2);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLiLeg.setVisibility(View.VISIBLE);
                imScan.setVisibility(View.GONE);
                imScan.setBackgroundResource(R.drawable.ring_scan_1);
            }
        };
        myHandler.postDelayed(myRunnable, 1100);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                // When full set 13 or 14 is in the belt, the logo step is skipped and the
                // transform sound plays at once.
                if (statusLogo && (selectLogo == 13 || selectLogo == 14)) {
                    imLiHead.setVisibility(View.GONE);
                    imLiBody.setVisibility(View.GONE);
                    imLiLeg.setVisibility(View.GONE);
                    soundHenshin();
                } else {
                    showLogo();
                }
            }
        };
        myHandler.postDelayed(myRunnable, 2000);

    }

    /**
     * Hides the rings and shows the three logo images one by one, each with its slot sound, at 0,
     * 750 and 1500 ms, then plays the final sound at 2250 ms. A full set reads the full-set
     * arrays. The single combinations 4,1,0 and 4,4,4 get fixed drawables, and any other mix
     * indexes each slot's array.
     */
    private void showLogo() {
        imLiHead.setVisibility(View.GONE);
        imLiBody.setVisibility(View.GONE);
        imLiLeg.setVisibility(View.GONE);
        if (statusLogo) {
            imLgHead.setImageResource(DataCollection.logoFullHead[selectLogo]);
            imLgBody.setImageResource(DataCollection.logoFullBody[selectLogo]);
            imLgLeg.setImageResource(DataCollection.logoFullLeg[selectLogo]);
        } else if (selectChead == 4 && selectCbody == 1 && selectCLeg == 0) {
            imLgHead.setImageResource(R.drawable.sim_h_taka_tatoba);
            imLgBody.setImageResource(R.drawable.sim_b_tora_tatoba);
            imLgLeg.setImageResource(R.drawable.sim_r_batta_tatoba);
        } else if (selectChead == 4 && selectCbody == 4 && selectCLeg == 4) {
            imLgHead.setImageResource(R.drawable.sim_h_taka_tajadol);
            imLgBody.setImageResource(R.drawable.sim_b_kujaku);
            imLgLeg.setImageResource(R.drawable.sim_r_condor);
        } else {
            imLgHead.setImageResource(DataCollection.logoHead[selectChead]);
            imLgBody.setImageResource(DataCollection.logoBody[selectCbody]);
            imLgLeg.setImageResource(DataCollection.logoLeg[selectCLeg]);
        }
        imLgHead.setVisibility(View.VISIBLE);
        soundCoinHead();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLgBody.setVisibility(View.VISIBLE);
                soundCoinBody();
            }
        };
        myHandler.postDelayed(myRunnable, 750);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLgLeg.setVisibility(View.VISIBLE);
                soundCoinLeg();
            }
        };
        myHandler.postDelayed(myRunnable, 750 * 2);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                soundHenshin();
            }
        };
        myHandler.postDelayed(myRunnable, 750 * 3);
    }

    /**
     * Unregisters from finishAll, lets AdBuddiz release its state and destroys the banner.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        activities.remove(this);
        AdBuddiz.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Plays the insert sound once, on a new player for every insert step.
     */
    private void soundInsertCoin() {
        mpSound = new MediaPlayer();
        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.insert_coin);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    /**
     * Picks the head sound from the full-set array when statusLogo is set, otherwise by
     * selectChead, and plays it once. The int is a raw resource id placed in an android.resource
     * URI.
     */
    private void soundCoinHead() {
        mpSound = new MediaPlayer();
        int data = 0;
        if (statusLogo) {
            data = DataCollection.soundFullHead[selectLogo];
        } else {
            data = DataCollection.soundHead[selectChead];
        }
        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + data);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    /**
     * Same as soundCoinHead for the body slot.
     */
    private void soundCoinBody() {
        mpSound = new MediaPlayer();
        int data = 0;
        if (statusLogo) {
            data = DataCollection.soundFullBody[selectLogo];
        } else {
            data = DataCollection.soundBody[selectCbody];
        }
        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + data);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    /**
     * Same as soundCoinHead for the leg slot.
     */
    private void soundCoinLeg() {
        mpSound = new MediaPlayer();
        int data = 0;
        if (statusLogo) {
            data = DataCollection.soundFullLeg[selectLogo];
        } else {
            data = DataCollection.soundLeg[selectCLeg];
        }
        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + data);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    /**
     * A full set uses its own array. A single-coin belt is checked against six fixed head, body
     * and leg combinations in order; for example, 2,2,2 gives henshin_sagouzo. Any other mix, such
     * as 4,1,2, falls through to end_henshin.
     */
    private void soundHenshin() {
        mpSound = new MediaPlayer();
        int data = 0;
        if (statusLogo) {
            data = DataCollection.soundFullHenshin[selectLogo];
        } else if (selectChead == 4 && selectCbody == 1 && selectCLeg == 0) {
            data = R.raw.henshin_tatoba;
        } else if (selectChead == 0 && selectCbody == 0 && selectCLeg == 0) {
            data = R.raw.henshin_gatakiriba;
        } else if (selectChead == 1 && selectCbody == 1 && selectCLeg == 1) {
            data = R.raw.henshin_ratoraata;
        } else if (selectChead == 2 && selectCbody == 2 && selectCLeg == 2) {
            data = R.raw.henshin_sagouzo;
        } else if (selectChead == 3 && selectCbody == 3 && selectCLeg == 3) {
            data = R.raw.henshin_shauta;
        } else if (selectChead == 4 && selectCbody == 4 && selectCLeg == 4) {
            data = R.raw.henshin_tajyadoru;
        } else {
            data = R.raw.end_henshin;
        }
        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + data);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            // Completion runs resetAll, so the buttons return and the ad timer starts only after
            // this sound has played to the end.
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    resetAll();
                }
            });


            mpSound.start();

        } catch (Exception e) {
        }
    }

    /**
     * Returns the screen to waiting after a scan. The coins stay in the belt, status3Coin stays
     * true and scanning is re-enabled, so the same belt can be scanned again.
     */
    private void resetAll() {
        clearAnimationAll();
        btnChead.setEnabled(true);
        btnCbody.setEnabled(true);
        btnCleg.setEnabled(true);
        btnLhenshin.setEnabled(true);
        btnScaning.setEnabled(true);
        imLgHead.setVisibility(View.GONE);
        imLgBody.setVisibility(View.GONE);
        imLgLeg.setVisibility(View.GONE);

        // Schedules an ad 12 seconds later. Tapping any list button or pressing back before then
        // cancels it.
        myRunnableAds = new Runnable() {
            @Override
            public void run() {
                showAds();
            }
        };
        myHandlerAds.postDelayed(myRunnableAds, 12000);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is paused before super.onPause runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    /**
     * Sets up AdBuddiz with the key from resources, then caches and shows an ad. Only the failure
     * callback acts: it logs the error and, while statusInterstitial is true, falls back to an
     * interstitial.
     */
    private void showAds() {
        AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
        AdBuddiz.setPublisherKey(getResources().getString(R.string.adbuddiz_id));
        AdBuddiz.cacheAds(this); // this = current Activity
        AdBuddiz.showAd(this);
        AdBuddiz.setDelegate(new AdBuddizDelegate() {
            @Override
            public void didCacheAd() {


            }

            @Override
            public void didShowAd() {

            }

            @Override
            public void didFailToShowAd(AdBuddizError error) {
                Log.i("adddbudiz", "" + error);
                if (statusInterstitial) {
                    goToAds();
                }
            }

            @Override
            public void didClick() {

            }

            @Override
            public void didHideAd() {

            }
        });
    }

    /**
     * Builds a new interstitial every time and shows it as soon as it loads. A load failure is
     * only logged.
     */
    private void goToAds() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_native));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, "gatot");
            }

            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                displayInterstitial();
            }
        });

        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad only if it is loaded, then clears statusInterstitial. After one interstitial is
     * shown, later AdBuddiz failures no longer load another in this instance.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            statusInterstitial = false;
        }
    }

    /**
     * Replaces the rows and adapter with new objects and adds one row per head coin, pairing
     * nameChead[i] with imShowHead[i]. The tapped position later indexes the same arrays, so they
     * must line up by index.
     */
    private void buildListHead() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        for (int i = 0; i < DataCollection.nameChead.length; i++) {
            ModelData mod = new ModelData(DataCollection.nameChead[i], DataCollection.imShowHead[i]);
            modelList.add(mod);
        }
        buildList();
    }

    /**
     * Body version of buildListHead, built from nameCbody and imShowBody.
     */
    private void buildListBody() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        for (int i = 0; i < DataCollection.nameCbody.length; i++) {
            ModelData mod = new ModelData(DataCollection.nameCbody[i], DataCollection.imShowBody[i]);
            modelList.add(mod);
        }
        buildList();
    }

    /**
     * Leg version of buildListHead, built from nameCLeg and imShowLeg.
     */
    private void buildListLeg() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        for (int i = 0; i < DataCollection.nameCLeg.length; i++) {
            ModelData mod = new ModelData(DataCollection.nameCLeg[i], DataCollection.imShowLeg[i]);
            modelList.add(mod);
        }
        buildList();
    }

    /**
     * Full-set version of buildListHead, built from nameChenshin and imShowHenshin.
     */
    private void buildListLogo() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        for (int i = 0; i < DataCollection.nameChenshin.length; i++) {
            ModelData mod = new ModelData(DataCollection.nameChenshin[i], DataCollection.imShowHenshin[i]);
            modelList.add(mod);
        }
        buildList();
    }

    /**
     * Notifies the fresh adapter, then sets it on the RecyclerView, which rebinds every row.
     */
    private void buildList() {
        recyclerView.setHasFixedSize(true);
        adap.notifyDataSetChanged();
        recyclerView.setAdapter(adap);
    }

    /**
     * Prints uncaught throwables, then hands them on to the handler that was the default before, so
     * the app still ends. For an OutOfMemoryError it first tries to write a heap dump.
     */
    public static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        /**
         * Read when the handler object is built in onCreate, before it is installed, so it holds
         * the previous default that uncaughtException passes on to.
         */
        private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            // Check if Out of Memory Exception has been thrown
            // and dump heap dump file to the sdcard
            if (ex.getClass().equals(OutOfMemoryError.class)) {
                try {
                    Debug.dumpHprofData("/sdcard/dump.hprof");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //tampilkan error message
            ex.printStackTrace();
            defaultHandler.uncaughtException(thread, ex);

        }
    }
}
