/*
 * Runs a fifteen-cell slot machine screen. It restores the player's coin balance from shared
 * preferences, lets the player set a bet per line and a line count, and spins fifteen Wheel
 * objects that each drive one ImageView. When they stop, it compares their currentIndex values
 * along columns, rows and two zigzag paths. Every matched path starts a timed celebration that
 * later credits coins through startCountAnimation, which writes the new balance to DBHelper and
 * posts it to a server with SendPostRequestUpdateCoin. The fields counter, isStarted and
 * isWinShowing carry state between the spin listener and those delayed callbacks, so a spin's stop
 * pass must run before its credits. Alongside the game, a handler polls an ad endpoint every five
 * seconds through FetchAdFromUrl, and a local broadcast receiver reacts to messaging registration
 * events between onResume and onPause.
 */
package com.garroto.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;
import com.garroto.R;
import com.garroto.util.NotificationUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that holds all game state in fields. Click listeners, Handler callbacks and AsyncTask
 * results all run on the main thread. Only the doInBackground bodies run elsewhere, along with
 * whatever thread a Wheel uses to call its listener, which is why the listeners below hop back
 * with runOnUiThread.
 */
public class GameScreen extends AppCompatActivity {
    /**
     * Log tag built from MainActivity's simple name, so lines logged under TAG here, such as the
     * registration id in displayFirebaseRegId, appear in logcat under that class's name rather
     * than this one's.
     */
    private  static final String TAG = MainActivity.class.getSimpleName();
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    private boolean w1, w2,w3, w4,w5, w6,w7, w8,w9, w10,w11, w12,w13, w14,w15;

    //Rolling variables
    private Wheel wheel1, wheel2,wheel3, wheel4,wheel5, wheel6,wheel7, wheel8,wheel9, wheel10,wheel11, wheel12,wheel13, wheel14,wheel15;

    /**
     * The fifteen reel cells in column order: img1 to img3 are the three cells of the first
     * column, img4 to img6 the second, and so on up to img13 to img15. wheelN always paints imgN.
     * A row is every third index: the first row is 1, 4, 7, 10, 13, the second 2, 5, 8, 11, 14 and
     * the third 3, 6, 9, 12, 15, which is how the scoring code pairs them.
     */
    private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12,img13,img14,img15;
    /**
     * True from the click that builds and starts the wheels until the click that stops them. The
     * spin listener reads it to choose between starting a spin and stopping and scoring one, and
     * clears it once scoring is done.
     */
    private boolean isStarted;
    private int progressStatus = 0;
    /**
     * Main-thread Handler that carries the five-second ad poll set up in onCreate. onDestroy
     * clears every callback on this one instance, which ends the poll. The Handlers created inside
     * the animation methods are separate objects and keep whatever they still hold.
     */
    private Handler handler = new Handler();
    private ImageView big_win;
    private TextView textView;

    ImageView fireworksdiv,imgDrawArea,bgImage,cellbg,cellbg2,cellbg21,cellbg22,cellbg23,cellbg3,cellbg31,cellbg32,cellbg33,cellbg41,cellbg42,cellbg43,cellbg51,cellbg52,cellbg53,cellbgup,btnSpin,btnSpin1,btnSpin2,btnSpin3,descLines,inrLines,descBet,inrBet,closeBtn;

    View cellCenter;

    TextView txtLinesval, txtBetval, llwinvals,txtGoldCount,txtTotalBet;
    LinearLayout llMaxbit,llMenue,llQuit,llcell;
    LinearLayout top1;
    ParticleSystem ps,ps1, psj12,psj13,psj14, psj15;
    RelativeLayout linesLayout,linesLayoutmenu,levelUp,rlvprize,addArea;
    ProgressBar progressBar;
    Button btnPlayTbl;
    WebView webAdd;

    Boolean line1, line2, line3, line4, line5, line6, line7, line8, line9, line10;
    Boolean fullRow1, fullRow2, fullRow3, fullDiagonal1, fullDiagonal2;

    /**
     * Set by closeAddArea when the player dismisses the ad panel. FetchAdFromUrl keeps the panel
     * hidden while the same HTML keeps arriving, and clears the flag as soon as a different ad
     * comes in, so a new ad always shows once.
     */
    Boolean buttonClick = false;
    /**
     * Raised by myAnimation and myAnimationForMegaWin during scoring. Right after scoring, the
     * spin listener uses it to decide whether Spin stays disabled until the animation's own timer
     * re-enables it, then lowers it so the next spin starts with no win pending.
     */
    boolean isWinShowing;

    /**
     * Coin balance text read from shared preferences in onCreate and shown after a dollar sign in
     * txtGoldCount. It stays empty when no coins entry is stored.
     */
    String con = "";
    public static final Random RANDOM = new Random();
    /**
     * Account key read from the emailid preference. It is passed to every DBHelper call and every
     * coin POST, and it is null when that entry is absent.
     */
    public String personID="";

    /**
     * Scales nextDouble, which lies in [0, 1), across the range, adds lower and truncates, so the
     * result runs from lower up to but not including upper. For example, randomLong(500, 1000)
     * with nextDouble 0.25 gives 125 + 500 = 625. Equal bounds always return lower.
     */
    public static long randomLong(final long lower, final long upper) {
        return (long) (RANDOM.nextDouble() * (upper - lower)) + lower;
    }

    /**
     * Local store for the player's record. This class calls it only to save the coin balance,
     * through updateCoinInfo with the balance as a string and personID, and to mark the login flag
     * on quit.
     */
    DBHelper mydb;


    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which is why these calls
        // come first. The layout is then inflated, and every findViewById lookup below depends on
        // it being in place.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gamescreen);
        // The runnable re-posts itself on the same handler with the same delay each time it runs.
        // requestHttp therefore fires first five seconds after creation and then every five
        // seconds, until onDestroy clears this handler.
        final Handler h = handler;
        final int delay = 5000; //milliseconds

        h.postDelayed(new Runnable(){
            public void run(){
                Log.v("call Me Again", "Again");
                requestHttp();
                h.postDelayed(this, delay);
            }
        }, delay);

        mydb=new DBHelper(this);
        addArea =(RelativeLayout)findViewById(R.id.addArea);
        webAdd=(WebView) findViewById(R.id.webAdd);
        linesLayout = (RelativeLayout) findViewById(R.id.linesLayout);
        linesLayoutmenu = (RelativeLayout) findViewById(R.id.linesLayoutmenu);
        levelUp = (RelativeLayout) findViewById(R.id.levelUp);
        llMenue= (LinearLayout) findViewById(R.id.llMenue);
        btnPlayTbl = (Button) findViewById(R.id.btnPlayTbl);
        closeBtn = (ImageView) findViewById(R.id.closeBtn);
        llQuit = (LinearLayout) findViewById(R.id.llQuit);
        txtGoldCount = (TextView) findViewById(R.id.txtGoldCount);
        txtTotalBet = (TextView) findViewById(R.id.txtTotalBet);
        // The menu overlay is opened here and closed only by closeBtn below. The quit row and
        // other menu contents sit inside it.
        llMenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linesLayoutmenu.setVisibility(View.VISIBLE);
            }
        });

        // The coins entry is read twice: the first read only decides whether con is replaced. With
        // no stored entry, con stays empty and the label shows just the dollar sign. Every later
        // parse of this label strips a leading $ and passes the rest to Integer.parseInt, which
        // accepts only an integer.
        SharedPreferences prefsjit = getSharedPreferences("personinformation", Context.MODE_PRIVATE);
        String restoredText = prefsjit.getString("coins", null);
        if(restoredText!=null) {
            con = prefsjit.getString("coins", "0");
        }
        personID=prefsjit.getString("emailid", null);
        txtGoldCount.setText("$"+con);

        // Confirms before leaving. On YES the login flag for personID is set to no in DBHelper,
        // then MainActivity is started. finish is not called, so this activity stays below
        // MainActivity in the back stack and its ad poll keeps running until the activity is
        // destroyed.
        llQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("Quit");
                builder.setMessage("Are you sure want to exit?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mydb.updateContactAsChangeLogin("no",personID);
                        Intent intent=new Intent(builder.getContext(),MainActivity.class);
                        startActivity(intent);

                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linesLayoutmenu.setVisibility(View.GONE);
            }
        });

        // Resets the free coin entry to $0 on every creation. The onResume that always follows
        // onCreate therefore adds nothing, and only an amount written to that entry after this
        // point reaches the balance.
        SharedPreferences preferences =  getSharedPreferences("coininformation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("freecoin", "$0");
        editor.commit();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        llMaxbit = (LinearLayout)findViewById(R.id.llMaxbit);
        txtBetval = (TextView) findViewById(R.id.txtBetval);
        txtLinesval = (TextView) findViewById(R.id.txtLinesval);
        inrLines = (ImageView) findViewById(R.id.inrLines);
        descLines = (ImageView) findViewById(R.id.descLines);
        inrBet = (ImageView) findViewById(R.id.inrBet);
        descBet= (ImageView) findViewById(R.id.descBet);
        llwinvals= (TextView) findViewById(R.id.llwinval);

        cellbg=(ImageView) findViewById(R.id.cellbg);
        cellbg21=(ImageView) findViewById(R.id.cellbg21);
        cellbg31=(ImageView) findViewById(R.id.cellbg31);
        cellbg41=(ImageView) findViewById(R.id.cellbg41);
        cellbg51=(ImageView) findViewById(R.id.cellbg51);
        cellbg2=(ImageView) findViewById(R.id.cellbg21);
        cellbg22=(ImageView) findViewById(R.id.cellbg22);
        cellbg32=(ImageView) findViewById(R.id.cellbg32);
        cellbg42=(ImageView) findViewById(R.id.cellbg42);
        cellbg52=(ImageView) findViewById(R.id.cellbg52);
        cellbg3=(ImageView) findViewById(R.id.cellbg3);
        cellbg23=(ImageView) findViewById(R.id.cellbg23);
        cellbg33=(ImageView) findViewById(R.id.cellbg33);
        cellbg43=(ImageView) findViewById(R.id.cellbg43);
        cellbg53=(ImageView) findViewById(R.id.cellbg53);

        fireworksdiv= (ImageView) findViewById(R.id.fireworksdiv);

        // img1 to img15 reuse the cellbg views found above, three per column by id: cellbg,
        // cellbg2 and cellbg3 first, then cellbg21 to cellbg23, and on to cellbg51 to cellbg53.
        img1 = (ImageView) findViewById(R.id.cellbg);
        img2 = (ImageView) findViewById(R.id.cellbg2);
        img3 = (ImageView) findViewById(R.id.cellbg3);

        img4 = (ImageView) findViewById(R.id.cellbg21);
        img5 = (ImageView) findViewById(R.id.cellbg22);
        img6 = (ImageView) findViewById(R.id.cellbg23);

        img7 = (ImageView) findViewById(R.id.cellbg31);
        img8 = (ImageView) findViewById(R.id.cellbg32);
        img9= (ImageView) findViewById(R.id.cellbg33);


        img10 = (ImageView) findViewById(R.id.cellbg41);
        img11 = (ImageView) findViewById(R.id.cellbg42);
        img12 = (ImageView) findViewById(R.id.cellbg43);

        img13 = (ImageView) findViewById(R.id.cellbg51);
        img14 = (ImageView) findViewById(R.id.cellbg52);
        img15 = (ImageView) findViewById(R.id.cellbg53);


        // Two different views share the spin naming. btnSpin is the eventImg view that
        // myAnimationForMegaWin shows and bounces. btnSpin1 is the button that starts and stops
        // spins and is enabled and disabled around them.
        btnSpin = (ImageView) findViewById(R.id.eventImg);
        btnSpin1 = (ImageView) findViewById(R.id.btnSpin);

        LinearLayout layout;
        layout = (LinearLayout) findViewById(R.id.llwinval1);
        // Toggles the pay-table overlay on and off. Tapping the overlay itself, handled just
        // below, also hides it.
        btnPlayTbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linesLayout.getVisibility() == View.VISIBLE) {
                    linesLayout.setVisibility(View.GONE);

                } else {
                    linesLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        linesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linesLayout.setVisibility(View.GONE);
            }
        });

        // Max bet jumps to the top of both ranges that the step buttons keep: $25 per line times
        // 10 lines gives a $250 total.
        llMaxbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtBetval.setText("$25");
                txtLinesval.setText("10");
                txtTotalBet.setText("$250");
            }
        });

        // Raises the bet per line by 5 and recomputes the total as bet times lines. The != 25 test
        // is the upper stop, and it only holds because the bet moves in steps of 5 from a multiple
        // of 5. For example, $15 with 10 lines becomes $20 and $200, while at $25 a click changes
        // nothing.
        inrBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String betCount = txtBetval.getText().toString().trim();
                if(betCount.startsWith("$"))
                    betCount=betCount.substring(1);
                int betpastVal=Integer.parseInt(betCount);
                if(betpastVal!=25) {
                    int latestValue = betpastVal + 5;
                    txtBetval.setText("$" + String.valueOf(latestValue));
                    String betCounttest = txtLinesval.getText().toString().trim();
                    int betpastValtest = Integer.parseInt(betCounttest);
                    int updateTotalBet=latestValue*betpastValtest;
                    txtTotalBet.setText("$" + String.valueOf(updateTotalBet));
                }
            }
        });

        // Mirror of the raise handler: it lowers the bet by 5 and stops at $5. For example, $10
        // with 4 lines becomes $5 and a $20 total.
        descBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String betCount = txtBetval.getText().toString().trim();
                if(betCount.startsWith("$"))
                    betCount=betCount.substring(1);
                int betpastVal=Integer.parseInt(betCount);
                if(betpastVal!=5) {
                    int latestValue = betpastVal - 5;
                    txtBetval.setText("$" + String.valueOf(latestValue));
                    String betCounttest = txtLinesval.getText().toString().trim();
                    int betpastValtest = Integer.parseInt(betCounttest);
                    int updateTotalBet=latestValue*betpastValtest;
                    txtTotalBet.setText("$" + String.valueOf(updateTotalBet));
                }

            }
        });

        // Adds one line, up to 10, and recomputes the total. Only the bet text carries a dollar
        // sign, so only it is stripped. For example, 9 lines at $25 become 10 lines and a $250
        // total.
        inrLines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lineCount = txtLinesval.getText().toString().trim();
                int linepastVal=Integer.parseInt(lineCount);
                if(linepastVal!=10) {
                    int latestValue = linepastVal + 1;
                    txtLinesval.setText( String.valueOf(latestValue));
                    String betCounttest = txtBetval.getText().toString().trim();
                    if(betCounttest.startsWith("$"))
                        betCounttest=betCounttest.substring(1);
                    int betpastValtest = Integer.parseInt(betCounttest);
                    int updateTotalBet=latestValue*betpastValtest;
                    txtTotalBet.setText("$" + String.valueOf(updateTotalBet));
                }

            }
        });

        // Removes one line, down to 0 rather than 1, so the total can reach $0. With 0 lines, none
        // of the scoring branches in the spin listener matches the label.
        descLines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lineCount = txtLinesval.getText().toString().trim();
                int linepastVal=Integer.parseInt(lineCount);
                if(linepastVal!=0) {
                    int latestValue = linepastVal - 1;
                    txtLinesval.setText( String.valueOf(latestValue));
                    String betCounttest = txtBetval.getText().toString().trim();
                    if(betCounttest.startsWith("$"))
                        betCounttest=betCounttest.substring(1);
                    int betpastValtest = Integer.parseInt(betCounttest);
                    int updateTotalBet=latestValue*betpastValtest;
                    txtTotalBet.setText("$" + String.valueOf(updateTotalBet));
                }
            }
        });

        // Both starting and stopping a spin go through this listener. The first pass creates and
        // starts the wheels and schedules a second performClick. That second pass sees isStarted,
        // charges the total bet, stops the wheels and scores the result, so one tap by the player
        // yields one full spin.
        btnSpin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The total bet and the balance are parsed from their labels, not from fields, so
                // those labels are the source of truth here. For example, a total of $250 against
                // a balance of $1000 passes the check below, while a $250 total against $200 shows
                // the Sorry dialog instead.
                String betCounttestjit = txtTotalBet.getText().toString().trim();
                if(betCounttestjit.startsWith("$"))
                    betCounttestjit=betCounttestjit.substring(1);
                int totalBet=Integer.parseInt(betCounttestjit);
                String coin = txtGoldCount.getText().toString().trim();
                if(coin.startsWith("$"))
                    coin=coin.substring(1);
                int hascoinVal=Integer.parseInt(coin);
                if(totalBet<=hascoinVal) {
                    // isStarted true means the wheels are running, so this is the stop-and-score
                    // pass.
                    if (isStarted) {
                        String coin23 = txtGoldCount.getText().toString().trim();
                        if(coin23.startsWith("$"))
                            coin23=coin23.substring(1);
                        int hascoin23Val=Integer.parseInt(coin23);
                        // The charge is taken at stop time, not at start. For example, a balance
                        // of 1000 minus a total of 250 leaves 750, which is shown, saved to
                        // DBHelper and copied into counter. The credits scheduled by the scoring
                        // below then build on 750.
                        hascoin23Val=hascoin23Val-totalBet;
                        txtGoldCount.setText("$" + String.valueOf(hascoin23Val));
                        mydb.updateCoinInfo(String.valueOf(hascoin23Val), personID);
                        counter=hascoin23Val;
                        // Cleared before scoring so that the next tap, after this pass returns,
                        // takes the start branch.
                        isStarted = false;
                        // Every wheel is told to stop before any index is read. The fifteen
                        // currentIndex values are then copied into locals, so all the comparisons
                        // below work on one snapshot of the grid.
                        wheel1.stopWheel();
                        wheel2.stopWheel();
                        wheel3.stopWheel();
                        wheel4.stopWheel();
                        wheel5.stopWheel();
                        wheel6.stopWheel();
                        wheel7.stopWheel();
                        wheel8.stopWheel();
                        wheel9.stopWheel();
                        wheel10.stopWheel();
                        wheel11.stopWheel();
                        wheel12.stopWheel();
                        wheel13.stopWheel();
                        wheel14.stopWheel();
                        wheel15.stopWheel();
                        // Sum of the bet per line over the matched paths, shown in llwinvals at
                        // the end of the branch that runs. Only the ten-line branch adds to it;
                        // the other branches set the label from its starting value of 0.
                        int totalgetdolor = 0;
                        int wheel1currentIndex = wheel1.currentIndex,wheel2currentIndex = wheel2.currentIndex,wheel3currentIndex = wheel3.currentIndex,wheel4currentIndex = wheel4.currentIndex,wheel5currentIndex = wheel5.currentIndex,
                                wheel6currentIndex = wheel6.currentIndex,wheel7currentIndex = wheel7.currentIndex,wheel8currentIndex = wheel8.currentIndex,wheel9currentIndex = wheel9.currentIndex,wheel10currentIndex = wheel10.currentIndex,wheel11currentIndex = wheel11.currentIndex,
                                wheel12currentIndex = wheel12.currentIndex,wheel13currentIndex = wheel13.currentIndex,wheel14currentIndex = wheel14.currentIndex,wheel15currentIndex = wheel15.currentIndex;
                        Log.v("wheel1.currentIndex", wheel1.currentIndex + "");
                        Log.v("wheel2.currentIndex", wheel2.currentIndex + " ");
                        Log.v("wheel3.currentIndex", wheel3.currentIndex + " ");
                        Log.v("wheel4.currentIndex", wheel4.currentIndex + " ");
                        Log.v("wheel5.currentIndex", wheel5.currentIndex + " ");
                        Log.v("wheel6.currentIndex", wheel6.currentIndex + " ");
                        Log.v("wheel7.currentIndex", wheel7.currentIndex + " ");
                        Log.v("wheel8.currentIndex", wheel8.currentIndex + " ");
                        Log.v("wheel9.currentIndex", wheel9.currentIndex + " ");
                        Log.v("wheel10.currentIndex", wheel10.currentIndex + " ");
                        Log.v("wheel11.currentIndex", wheel11.currentIndex + " ");
                        Log.v("wheel12.currentIndex", wheel12.currentIndex + " ");
                        Log.v("wheel13.currentIndex", wheel13.currentIndex + " ");
                        Log.v("wheel14.currentIndex", wheel14.currentIndex + " ");
                        Log.v("wheel15.currentIndex", wheel15.currentIndex + " ");
                        // Ten lines score ten path groups: the five columns, each of the three
                        // rows and the two zigzag paths. Each row and zigzag pays either once as a
                        // five-cell match or once for each matching three-cell window inside it.
                        // The branches for the other line counts are separate ifs rather than
                        // else-ifs, but the label holds one value, so only one branch runs per
                        // spin.
                        if (txtLinesval.getText().toString().trim().equals("10")) {




                            // A column matches when its three cells share an index. It starts
                            // myAnimation on those cells with their matching cellCenter anchors,
                            // and adds the bet per line, read fresh from the label, to the
                            // displayed win.
                            if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            }

                            if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                                Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            }

                            if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            }

                            if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex + "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            }

                            if (wheel13currentIndex == wheel14currentIndex && wheel14currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Column 5:", wheel13currentIndex +  "," + wheel14currentIndex +  "," + wheel15currentIndex);
                                myAnimation(img13, img14, img15, findViewById(R.id.cellCenter13), findViewById(R.id.cellCenter14), findViewById(R.id.cellCenter15));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            }



                            //Row 1
                            if (wheel1currentIndex == wheel4currentIndex && wheel4currentIndex == wheel7currentIndex && wheel7currentIndex == wheel10currentIndex && wheel10currentIndex == wheel13currentIndex) {
                                // All five cells of the first row match. One mega-win animation
                                // and one bet are awarded, and the three-cell windows in the else
                                // branch are skipped, so a full row does not also pay as three
                                // partial ones.
                                Log.v("Matches in Row 1:", wheel1currentIndex +  "," + wheel4currentIndex +  "," + wheel7currentIndex +  "," + wheel10currentIndex +  "," + wheel13currentIndex);
                                myAnimationForMegaWin(img1, img4, img7, img10, img13, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter13));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            } else {
                                // Without a full row, each of the three overlapping three-cell
                                // windows is tested on its own. Because they share cells, a run
                                // where 1, 4, 7 and 10 match and 13 differs pays two windows,
                                // 1-4-7 and 4-7-10, for twice the bet.
                                if (wheel1currentIndex == wheel4currentIndex && wheel4currentIndex == wheel7currentIndex) {
                                    Log.v("Matches in Row 1:", wheel1currentIndex +  "," + wheel4currentIndex +  "," + wheel7currentIndex);
                                    myAnimation(img1, img4, img7, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel4currentIndex == wheel7currentIndex && wheel7currentIndex == wheel10currentIndex) {
                                    Log.v("Matches in Row 1:", wheel4currentIndex +  "," + wheel7currentIndex +  "," + wheel10currentIndex);
                                    myAnimation(img4, img7, img10, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel7currentIndex == wheel10currentIndex && wheel10currentIndex == wheel13currentIndex) {
                                    Log.v("Matches in Row 1:", wheel7currentIndex +  "," + wheel10currentIndex +  "," + wheel13currentIndex);
                                    myAnimation(img7, img10, img13, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter13));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }
                            }





                            //Row 2
                            if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                // Second row: cells 2, 5, 8, 11 and 14, the middle cell of every
                                // column, scored the same way as the first row with a five-cell
                                // test and three-cell windows.
                                Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex + "," + wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                myAnimationForMegaWin(img2, img5, img8, img11, img14, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;

                            } else {
                                if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex) {
                                    Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex +  "," +  wheel8currentIndex);
                                    myAnimation(img2, img5, img8, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row 2:", wheel5currentIndex +  "," +  wheel8currentIndex + "," +  wheel11currentIndex);
                                    myAnimation(img5, img8, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                    Log.v("Matches in Row 2:", wheel8currentIndex +  "," +  wheel11currentIndex +  "," + wheel14currentIndex);
                                    myAnimation(img8, img11, img14, findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }
                            }




                           //Row 3
                            if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                // Third row: cells 3, 6, 9, 12 and 15, the last cell of every
                                // column, scored the same way.
                                Log.v("Matches in Row 3:", wheel3currentIndex +  "," +  wheel6currentIndex +  "," + wheel9currentIndex +  "," +  wheel12currentIndex +  "," + wheel15currentIndex);
                                myAnimationForMegaWin(img3, img6, img9, img12, img15, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;

                            } else {
                                if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row 3:", wheel3currentIndex +  "," + wheel6currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img3, img6, img9, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex) {
                                    Log.v("Matches in Row 3:", wheel6currentIndex +  "," + wheel9currentIndex +  "," + wheel12currentIndex);
                                    myAnimation(img6, img9, img12, findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                    Log.v("Matches in Row 3:", wheel9currentIndex +  "," + wheel12currentIndex + "," +  wheel15currentIndex);
                                    myAnimation(img9, img12, img15, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }
                            }




                            //Diagonal 1

                            if (wheel1currentIndex == wheel5currentIndex && wheel5currentIndex == wheel9currentIndex && wheel9currentIndex == wheel11currentIndex && wheel11currentIndex == wheel13currentIndex) {
                                // This path takes the first cell of column 1, the middle cells of
                                // columns 2 and 4, the last cell of column 3 and the first cell of
                                // column 5, so it dips down and comes back up. A five-cell match
                                // pays once through the mega-win animation.
                                Log.v("Matches in Row D1:", wheel1currentIndex +  "," + wheel5currentIndex +  "," + wheel9currentIndex +  "," + wheel11currentIndex +  "," + wheel13currentIndex);
                                myAnimationForMegaWin(img1, img5, img9, img11, img13, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter13));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            } else {
                                // Without the full path, its three consecutive windows 1-5-9,
                                // 5-9-11 and 9-11-13 are each tested and each pays the bet, like
                                // the row windows.
                                if (wheel1currentIndex == wheel5currentIndex && wheel5currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row D1:", wheel1currentIndex +  "," + wheel5currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img1, img5, img9, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter9));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel5currentIndex == wheel9currentIndex && wheel9currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row D1:", wheel5currentIndex +  "," + wheel9currentIndex +  "," + wheel11currentIndex);
                                    myAnimation(img5, img9, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter11));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel9currentIndex == wheel11currentIndex && wheel11currentIndex == wheel13currentIndex) {
                                    Log.v("Matches in Row D1:", wheel9currentIndex +  "," + wheel11currentIndex +  "," + wheel13currentIndex);
                                    myAnimation(img9, img11, img13, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter13));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }
                            }


                           //Diagonal 2
                            if (wheel3currentIndex == wheel5currentIndex && wheel5currentIndex == wheel7currentIndex && wheel7currentIndex == wheel11currentIndex && wheel11currentIndex == wheel15currentIndex) {
                                // Mirrored path: the last cell of column 1, the middle of column
                                // 2, the first cell of column 3, the middle of column 4 and the
                                // last cell of column 5. It is scored with a five-cell test first
                                // and three-cell windows otherwise.
                                Log.v("Matches in Row D2:", wheel3currentIndex +  "," + wheel5currentIndex +  "," + wheel7currentIndex +  "," + wheel11currentIndex +  "," + wheel15currentIndex);
                                myAnimationForMegaWin(img3, img5, img7, img11, img15, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter15));
                                String betCount = txtBetval.getText().toString().trim();
                                if (betCount.startsWith("$"))
                                    betCount = betCount.substring(1);
                                int betpastval = Integer.parseInt(betCount);
                                totalgetdolor = totalgetdolor + betpastval;
                            } else {
                                if (wheel3currentIndex == wheel5currentIndex && wheel5currentIndex == wheel7currentIndex) {
                                    Log.v("Matches in Row D2:", wheel3currentIndex +  "," + wheel5currentIndex +  "," + wheel7currentIndex);
                                    myAnimation(img3, img5, img7, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter7));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel5currentIndex == wheel7currentIndex && wheel7currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row D2:", wheel5currentIndex +  "," + wheel7currentIndex +  "," + wheel11currentIndex);
                                    myAnimation(img5, img7, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter11));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }

                                if (wheel7currentIndex == wheel11currentIndex && wheel11currentIndex == wheel15currentIndex) {
                                    Log.v("Matches in Row D2:", wheel7currentIndex +  "," + wheel11currentIndex +  "," + wheel15currentIndex);
                                    myAnimation(img7, img11, img15, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter15));
                                    String betCount = txtBetval.getText().toString().trim();
                                    if (betCount.startsWith("$"))
                                        betCount = betCount.substring(1);
                                    int betpastval = Integer.parseInt(betCount);
                                    totalgetdolor = totalgetdolor + betpastval;
                                }
                            }

                            // Shows the summed line bets. For example, at $25 per line, a match in
                            // column 2 plus a full second row gives $50. The coins themselves are
                            // credited later, by the timers inside the animation methods.
                            llwinvals.setText("$" + String.valueOf(totalgetdolor));

                        } if (txtLinesval.getText().toString().trim().equals("9")) {

                            // Nine lines drop the mirrored zigzag path and test the rows in the
                            // order 3, 2, 1, then the dipping path. These blocks only start
                            // animations; the coins come from each animation's own credit.
                            if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                            if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                                Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                            if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }

                            if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex +  "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                            }

                            if (wheel13currentIndex == wheel14currentIndex && wheel14currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Column 5:", wheel13currentIndex +  "," + wheel14currentIndex +  "," + wheel15currentIndex);
                                myAnimation(img13, img14, img15, findViewById(R.id.cellCenter13), findViewById(R.id.cellCenter14), findViewById(R.id.cellCenter15));
                            }

                           //Row 3
                            if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Row 3:", wheel3currentIndex +  "," +  wheel6currentIndex +  "," + wheel9currentIndex +  "," +  wheel12currentIndex +  "," + wheel15currentIndex);
                                myAnimationForMegaWin(img3, img6, img9, img12, img15, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));

                            } else {
                                if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row 3:", wheel3currentIndex +  "," + wheel6currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img3, img6, img9, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9));
                                }

                                if (wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex) {
                                    Log.v("Matches in Row 3:", wheel6currentIndex +  "," + wheel9currentIndex +  "," + wheel12currentIndex);
                                    myAnimation(img6, img9, img12, findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12));
                                }

                                if (wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                    Log.v("Matches in Row 3:", wheel9currentIndex +  "," + wheel12currentIndex +  "," + wheel15currentIndex);
                                    myAnimation(img9, img12, img15, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));
                                }
                            }


                            //Row 2
                            if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex + "," + wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                myAnimationForMegaWin(img2, img5, img8, img11, img14, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));

                            } else {
                                if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex) {
                                    Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex +  "," +  wheel8currentIndex);
                                    myAnimation(img2, img5, img8, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8));
                                }

                                if (wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row 2:", wheel5currentIndex +  "," +  wheel8currentIndex + "," +  wheel11currentIndex);
                                    myAnimation(img5, img8, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11));
                                }

                                if (wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                    Log.v("Matches in Row 2:", wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                    myAnimation(img8, img11, img14, findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));
                                }
                            }


                          //Row 1
                            if (wheel1currentIndex == wheel4currentIndex && wheel4currentIndex == wheel7currentIndex && wheel7currentIndex == wheel10currentIndex && wheel10currentIndex == wheel13currentIndex) {
                                Log.v("Matches in Row 1:", wheel1currentIndex +  "," + wheel4currentIndex +  "," + wheel7currentIndex +  "," + wheel10currentIndex +  "," + wheel13currentIndex);
                                myAnimationForMegaWin(img1, img4, img7, img10, img13, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter13));
                            } else {
                                if (wheel1currentIndex == wheel4currentIndex && wheel4currentIndex == wheel7currentIndex) {
                                    Log.v("Matches in Row 1:", wheel1currentIndex +  "," + wheel4currentIndex +  "," + wheel7currentIndex);
                                    myAnimation(img1, img4, img7, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7));
                                }

                                if (wheel4currentIndex == wheel7currentIndex && wheel7currentIndex == wheel10currentIndex) {
                                    Log.v("Matches in Row 1:", wheel4currentIndex +  "," + wheel7currentIndex +  "," + wheel10currentIndex);
                                    myAnimation(img4, img7, img10, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10));
                                }

                                if (wheel7currentIndex == wheel10currentIndex && wheel10currentIndex == wheel13currentIndex) {
                                    Log.v("Matches in Row 1:", wheel7currentIndex +  "," + wheel10currentIndex +  "," + wheel13currentIndex);
                                    myAnimation(img7, img10, img13, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter13));
                                }
                            }


                           //Diagonal 1
                            if (wheel1currentIndex == wheel5currentIndex && wheel5currentIndex == wheel9currentIndex && wheel9currentIndex == wheel11currentIndex && wheel11currentIndex == wheel13currentIndex) {
                                // The dipping path is the ninth line here. It is tested as a
                                // five-cell match first, then as its three windows, as in the
                                // ten-line branch.
                                Log.v("Matches in Row D1:", wheel1currentIndex +  "," + wheel5currentIndex +  "," + wheel9currentIndex +  "," + wheel11currentIndex +  "," + wheel13currentIndex);
                                myAnimationForMegaWin(img1, img5, img9, img11, img13, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter13));
                            } else {
                                if (wheel1currentIndex == wheel5currentIndex && wheel5currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row D1:", wheel1currentIndex +  "," + wheel5currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img1, img5, img9, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter9));
                                }

                                if (wheel5currentIndex == wheel9currentIndex && wheel9currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row D1:", wheel5currentIndex +  "," + wheel9currentIndex +  "," + wheel11currentIndex);
                                    myAnimation(img5, img9, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter11));
                                }

                                if (wheel9currentIndex == wheel11currentIndex && wheel11currentIndex == wheel13currentIndex) {
                                    Log.v("Matches in Row D1:", wheel9currentIndex +  "," + wheel11currentIndex +  "," + wheel13currentIndex);
                                    myAnimation(img9, img11, img13, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter13));
                                }
                            }


                            llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("8")) {

                            // Eight lines: the five columns plus the three rows, with neither
                            // zigzag path.
                            if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1.currentIndex +  "," + wheel2.currentIndex +  "," + wheel3.currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                            if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                                Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                            if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }

                            if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex +  "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                            }

                            if (wheel13currentIndex == wheel14currentIndex && wheel14currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Column 5:", wheel13currentIndex +  "," + wheel14currentIndex +  "," + wheel15currentIndex);
                                myAnimation(img13, img14, img15, findViewById(R.id.cellCenter13), findViewById(R.id.cellCenter14), findViewById(R.id.cellCenter15));
                            }


                          //Row 3
                            if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Row 3:", wheel3currentIndex +  "," +  wheel6currentIndex +  "," + wheel9currentIndex +  "," +  wheel12currentIndex +  "," + wheel15currentIndex);
                                myAnimationForMegaWin(img3, img6, img9, img12, img15, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));

                            } else {
                                if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row 3:", wheel3currentIndex +  "," + wheel6currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img3, img6, img9, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9));
                                }

                                if (wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex) {
                                    Log.v("Matches in Row 3:", wheel6currentIndex +  "," + wheel9currentIndex +  "," + wheel12currentIndex);
                                    myAnimation(img6, img9, img12, findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12));
                                }

                                if (wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                    Log.v("Matches in Row 3:", wheel9currentIndex +  "," + wheel12currentIndex +  "," + wheel15currentIndex);
                                    myAnimation(img9, img12, img15, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));
                                }
                            }


                          //Row 2
                            if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex + "," + wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                myAnimationForMegaWin(img2, img5, img8, img11, img14, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));

                            } else {
                                if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex) {
                                    Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex +  "," +  wheel8currentIndex);
                                    myAnimation(img2, img5, img8, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8));
                                }

                                if (wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row 2:", wheel5currentIndex +  "," +  wheel8currentIndex + "," +  wheel11currentIndex);
                                    myAnimation(img5, img8, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11));
                                }

                                if (wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                    Log.v("Matches in Row 2:", wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                    myAnimation(img8, img11, img14, findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));
                                }
                            }

                             //Row 1
                            if (wheel1currentIndex == wheel4currentIndex && wheel4currentIndex == wheel7currentIndex && wheel7currentIndex == wheel10currentIndex && wheel10currentIndex == wheel13currentIndex) {
                                Log.v("Matches in Row 1:", wheel1.currentIndex +  "," + wheel4currentIndex +  "," + wheel7currentIndex +  "," + wheel10currentIndex +  "," + wheel13currentIndex);
                                myAnimationForMegaWin(img1, img4, img7, img10, img13, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter13));
                            } else {
                                if (wheel1currentIndex == wheel4currentIndex && wheel4currentIndex == wheel7currentIndex) {
                                    Log.v("Matches in Row 1:", wheel1currentIndex +  "," + wheel4currentIndex +  "," + wheel7currentIndex);
                                    myAnimation(img1, img4, img7, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7));
                                }

                                if (wheel4currentIndex == wheel7currentIndex && wheel7currentIndex == wheel10currentIndex) {
                                    Log.v("Matches in Row 1:", wheel4currentIndex +  "," + wheel7currentIndex +  "," + wheel10currentIndex);
                                    myAnimation(img4, img7, img10, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10));
                                }

                                if (wheel7currentIndex == wheel10currentIndex && wheel10currentIndex == wheel13currentIndex) {
                                    Log.v("Matches in Row 1:", wheel7currentIndex +  "," + wheel10currentIndex +  "," + wheel13currentIndex);
                                    myAnimation(img7, img10, img13, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter13));
                                }
                            }

                            llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("7")) {
                             // Seven lines: the five columns plus rows 3 and 2.
                             if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                             if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                                Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                             if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }

                             if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex +  "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                            }

                             if (wheel13currentIndex == wheel14currentIndex && wheel14currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Column 5:", wheel13currentIndex +  "," + wheel14currentIndex +  "," + wheel15currentIndex);
                                myAnimation(img13, img14, img15, findViewById(R.id.cellCenter13), findViewById(R.id.cellCenter14), findViewById(R.id.cellCenter15));
                            }

                          //Row 3
                            if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Row 3:", wheel3currentIndex +  "," +  wheel6currentIndex +  "," + wheel9currentIndex +  "," +  wheel12currentIndex +  "," + wheel15currentIndex);
                                myAnimationForMegaWin(img3, img6, img9, img12, img15, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));

                            } else {
                                if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row 3:", wheel3currentIndex +  "," + wheel6currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img3, img6, img9, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9));
                                }

                                if (wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex) {
                                    Log.v("Matches in Row 3:", wheel6currentIndex +  "," + wheel9currentIndex +  "," + wheel12currentIndex);
                                    myAnimation(img6, img9, img12, findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12));
                                }

                                if (wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                    Log.v("Matches in Row 3:", wheel9currentIndex +  "," + wheel12currentIndex +  "," + wheel15currentIndex);
                                    myAnimation(img9, img12, img15, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));
                                }
                            }

                          //Row 2
                             if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex + "," + wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                myAnimationForMegaWin(img2, img5, img8, img11, img14, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));

                            } else {
                                if (wheel2currentIndex == wheel5currentIndex && wheel5currentIndex == wheel8currentIndex) {
                                    Log.v("Matches in Row 2:", wheel2currentIndex +  "," +  wheel5currentIndex +  "," +  wheel8currentIndex);
                                    myAnimation(img2, img5, img8, findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8));
                                }

                                if (wheel5currentIndex == wheel8currentIndex && wheel8currentIndex == wheel11currentIndex) {
                                    Log.v("Matches in Row 2:", wheel5currentIndex +  "," +  wheel8currentIndex + "," +  wheel11currentIndex);
                                    myAnimation(img5, img8, img11, findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11));
                                }

                                if (wheel8currentIndex == wheel11currentIndex && wheel11currentIndex == wheel14currentIndex) {
                                    Log.v("Matches in Row 2:", wheel8currentIndex +  "," +  wheel11currentIndex + "," + wheel14currentIndex);
                                    myAnimation(img8, img11, img14, findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter14));
                                }
                            }

                            llwinvals.setText("$" + String.valueOf(totalgetdolor));

                        } if (txtLinesval.getText().toString().trim().equals("6")) {
                           // Six lines: the five columns plus row 3.
                           if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                       if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                                Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                      if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }

                      if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex +  "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                            }

                       if (wheel13currentIndex == wheel14currentIndex && wheel14currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Column 5:", wheel13currentIndex +  "," + wheel14currentIndex +  "," + wheel15currentIndex);
                                myAnimation(img13, img14, img15, findViewById(R.id.cellCenter13), findViewById(R.id.cellCenter14), findViewById(R.id.cellCenter15));
                            }


                           //Row 3
                           if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Row 3:", wheel3currentIndex +  "," +  wheel6currentIndex +  "," + wheel9currentIndex +  "," +  wheel12currentIndex +  "," + wheel15currentIndex);
                                myAnimationForMegaWin(img3, img6, img9, img12, img15, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));

                            } else {
                                if (wheel3currentIndex == wheel6currentIndex && wheel6currentIndex == wheel9currentIndex) {
                                    Log.v("Matches in Row 3:", wheel3currentIndex +  "," + wheel6currentIndex +  "," + wheel9currentIndex);
                                    myAnimation(img3, img6, img9, findViewById(R.id.cellCenter3), findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9));
                                }

                                if (wheel6currentIndex == wheel9currentIndex && wheel9currentIndex == wheel12currentIndex) {
                                    Log.v("Matches in Row 3:", wheel6currentIndex +  "," + wheel9currentIndex +  "," + wheel12currentIndex);
                                    myAnimation(img6, img9, img12, findViewById(R.id.cellCenter6), findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12));
                                }

                                if (wheel9currentIndex == wheel12currentIndex && wheel12currentIndex == wheel15currentIndex) {
                                    Log.v("Matches in Row 3:", wheel9currentIndex +  "," + wheel12currentIndex +  "," + wheel15currentIndex);
                                    myAnimation(img9, img12, img15, findViewById(R.id.cellCenter9), findViewById(R.id.cellCenter12), findViewById(R.id.cellCenter15));
                                }
                            }


                            llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("5")) {
                    // Five lines: only the five columns, each paying when its three cells match.
                    if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                      if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                               Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                     if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }

                       if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex +  "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                            }

                      if (wheel13currentIndex == wheel14currentIndex && wheel14currentIndex == wheel15currentIndex) {
                                Log.v("Matches in Column 5:", wheel13currentIndex +  "," + wheel14currentIndex +  "," + wheel15currentIndex);
                                myAnimation(img13, img14, img15, findViewById(R.id.cellCenter13), findViewById(R.id.cellCenter14), findViewById(R.id.cellCenter15));
                            }


                            llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("4")) {
                    // Four lines leave out column 5. Lower counts keep dropping columns from the
                    // right.
                    if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                                Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                  if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                                Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                     if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }

                      if (wheel10currentIndex == wheel11currentIndex && wheel11currentIndex == wheel12currentIndex) {
                                Log.v("Matches in Column 4:", wheel10currentIndex +  "," + wheel11currentIndex +  "," + wheel12currentIndex);
                                myAnimation(img10, img11, img12, findViewById(R.id.cellCenter10), findViewById(R.id.cellCenter11), findViewById(R.id.cellCenter12));
                            }


                            llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("3")) {
                    // Three lines: columns 1 to 3.
                    if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                              Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                    if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                               Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }

                      if (wheel7currentIndex == wheel8currentIndex && wheel8currentIndex == wheel9currentIndex) {
                                Log.v("Matches in Column 3:", wheel7currentIndex +  "," + wheel8currentIndex +  "," + wheel9currentIndex);
                                myAnimation(img7, img8, img9, findViewById(R.id.cellCenter7), findViewById(R.id.cellCenter8), findViewById(R.id.cellCenter9));
                            }


                         llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("2")) {
                       // Two lines: columns 1 and 2.
                       if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                              Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }

                      if (wheel4currentIndex == wheel5currentIndex && wheel5currentIndex == wheel6currentIndex) {
                               Log.v("Matches in Column 2:", wheel4currentIndex +  "," + wheel5currentIndex +  "," + wheel6currentIndex);
                                myAnimation(img4, img5, img6, findViewById(R.id.cellCenter4), findViewById(R.id.cellCenter5), findViewById(R.id.cellCenter6));
                            }


                             llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        } if (txtLinesval.getText().toString().trim().equals("1")) {
                         // One line: column 1 alone. A label of 0 matches none of these branches,
                         // so nothing is animated or credited.
                         if (wheel1currentIndex == wheel2currentIndex && wheel2currentIndex == wheel3currentIndex) {
                              Log.v("Matches in Column 1:", wheel1currentIndex +  "," + wheel2currentIndex +  "," + wheel3currentIndex);
                                myAnimation(img1, img2, img3, findViewById(R.id.cellCenter), findViewById(R.id.cellCenter2), findViewById(R.id.cellCenter3));
                            }


                          llwinvals.setText("$" + String.valueOf(totalgetdolor));
                        }
                        Log.v("wheel15.currentIndex","-------------------------");

                        Log.v("wheel1.currentIndex", wheel1.currentIndex + "");
                        Log.v("wheel2.currentIndex", wheel2.currentIndex + " ");
                        Log.v("wheel3.currentIndex", wheel3.currentIndex + " ");
                        Log.v("wheel4.currentIndex", wheel4.currentIndex + " ");
                        Log.v("wheel5.currentIndex", wheel5.currentIndex + " ");
                        Log.v("wheel6.currentIndex", wheel6.currentIndex + " ");
                        Log.v("wheel7.currentIndex", wheel7.currentIndex + " ");
                        Log.v("wheel8.currentIndex", wheel8.currentIndex + " ");
                        Log.v("wheel9.currentIndex", wheel9.currentIndex + " ");
                        Log.v("wheel10.currentIndex", wheel10.currentIndex + " ");
                        Log.v("wheel11.currentIndex", wheel11.currentIndex + " ");
                        Log.v("wheel12.currentIndex", wheel12.currentIndex + " ");
                        Log.v("wheel13.currentIndex", wheel13.currentIndex + " ");
                        Log.v("wheel14.currentIndex", wheel14.currentIndex + " ");
                        Log.v("wheel15.currentIndex", wheel15.currentIndex + " ");

                        // a win keeps Spin off until its animation is done
                        btnSpin1.setEnabled(!isWinShowing);
                        // Both flags are reset after use, so the next tap takes the start branch
                        // with no win pending, whatever this spin produced.
                        isWinShowing = false;
                        isStarted = false;

                    } else {
                        // Schedules the stop pass 500 to 999 ms after the start. The delayed
                        // performClick calls this listener again, and by then it sees isStarted
                        // true. The post comes before the wheels are built, but it cannot run
                        // until this handler returns, so the wheels and isStarted are already set
                        // when it fires.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnSpin1.performClick();
                            }
                        }, randomLong(500, 1000));
                        // Each Wheel gets a listener whose newImage argument is used as a drawable
                        // resource id, plus two numbers, the second from randomLong. wheel1 feeds
                        // only img1, and the scoring above reads only its currentIndex after
                        // stopWheel.
                        wheel1 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                // runOnUiThread runs the update at once if newImage is already on
                                // the UI thread and posts it otherwise. img1 is therefore only
                                // ever changed on the UI thread, whichever thread the Wheel calls
                                // from.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img1.setImageResource(img);
                                    }
                                });
                            }
                        }, 100, randomLong(150, 400));
                        wheel1.start();

                        wheel2 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img2.setImageResource(img);
                                    }
                                });
                            }
                        }, 200, randomLong(0, 200));
                        wheel2.start();
                        wheel3 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img3.setImageResource(img);
                                    }
                                });
                            }
                        }, 150, randomLong(150, 400));
                        wheel3.start();

                        wheel4 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {

                                    public void run() {

                                        img4.setImageResource(img);

                                    }

                                });

                            }

                        }, 120, randomLong(150, 400));

                        wheel4.start();


                        wheel5 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img5.setImageResource(img);
                                    }
                                });
                            }
                        }, 160, randomLong(0, 200));
                        wheel5.start();
                        wheel6 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img6.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(150, 400));
                        wheel6.start();


                        wheel7 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img7.setImageResource(img);
                                    }
                                });
                            }
                        }, 210, randomLong(150, 400));
                        wheel7.start();
                        wheel8 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img8.setImageResource(img);
                                    }
                                });
                            }
                        }, 160, randomLong(150, 400));
                        wheel8.start();

                        wheel9 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img9.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(0, 200));
                        wheel9.start();
                        wheel10 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img10.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(150, 400));
                        wheel10.start();

                        wheel11 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {

                                    public void run() {

                                        img11.setImageResource(img);

                                    }

                                });

                            }

                        }, 180, randomLong(0, 200));

                        wheel11.start();


                        wheel12 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img12.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(150, 400));
                        wheel12.start();
                        wheel13 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img13.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(0, 200));
                        wheel13.start();
                        wheel14 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img14.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(150, 400));
                        wheel14.start();
                        wheel15 = new Wheel(new Wheel.WheelListener() {
                            @Override
                            public void newImage(final int img) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        img15.setImageResource(img);
                                    }
                                });
                            }
                        }, 180, randomLong(150, 400));
                        wheel15.start();

                        // Spin is disabled while the wheels run. The automatic stop pass still
                        // gets through because performClick calls the listener without checking
                        // the enabled state, and that pass re-enables the button when no win is
                        // showing.
                        btnSpin1.setEnabled(false);

                        isStarted = true;
                    }
                }else{
                    // Shown when the total bet is larger than the balance. On this path no wheel
                    // is created or stopped, and isStarted keeps its value.
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("Sorry");
                    builder.setMessage("You need more coin for Spin.");

                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        });

        bgImage = (ImageView)findViewById(R.id.imgBg);
        // Glide loads the sparkle and giphy drawables into the background and fireworks views.
        // with(this) ties those loads to this activity's lifecycle.
        Glide.with(this).load(R.drawable.sparkle).into(bgImage);
        Glide.with(this).load(R.drawable.giphy).into(fireworksdiv);

        TextView txtGetCoin = (TextView)findViewById(R.id.txtGetCoin);
        // Coin collection is offered only at a balance of 250 or less, the total of one max bet.
        // For example, 260 shows the Sorry dialog, while 250 opens CollectCoin.
        txtGetCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String getCoin = txtGoldCount.getText().toString().trim();
                if(getCoin.startsWith("$"))
                    getCoin=getCoin.substring(1);
                int getCoinVal=Integer.parseInt(getCoin);

                if (getCoinVal>250) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("Sorry");
                    builder.setMessage("You have enough money to play 1 Max line bet.");

                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Intent intent = new Intent(GameScreen.this, CollectCoin.class);
                    startActivity(intent);
                }
            }
        });

        // Initial progress is the balance as a percentage of 2000. For example, 500 coins gives
        // 25.0, rounded to 25. The same formula runs again at the end of each win animation, so
        // the bar follows the balance after credits.
        String betCount = txtGoldCount.getText().toString().trim();
        if(betCount.startsWith("$"))
            betCount=betCount.substring(1);
        int betpastVal=Integer.parseInt(betCount);
        int total = 2000;
        float result = ((float) betpastVal / total) * 100;
        progressBar.setProgress(Math.round(result));

        // Only these two actions reach onReceive, because onResume registers the receiver with
        // exactly these filters. On registrationComplete it subscribes to the global topic and
        // logs the stored id.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");

                }
            }
        };

        // Logs the id once at start-up as well, whether or not a registration broadcast ever
        // arrives. It prints null if none has been stored.
        displayFirebaseRegId();
    }


    /**
     * Reads regId from the ah_firebase preferences, where mode 0 is MODE_PRIVATE, and writes it to
     * the error log under TAG. It changes no state.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);


    }


    /**
     * Running coin balance used by startCountAnimation. It is set to the balance after the charge
     * when a spin stops, and to the topped-up balance in onResume. Each credit adds to it, so two
     * credits of 25 starting from 750 leave it at 800.
     */
    int counter = 0;

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Registers the same receiver under two filters. The single unregisterReceiver call in onPause
     * drops both, so each resume and pause pair leaves no registration behind.
     */
    @Override
    protected void onResume() {
        super.onResume();


        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());


        // Adds any stored free coin amount to the shown balance, saves the sum in counter and
        // DBHelper, then resets the entry to $0 so a later resume cannot add it again. For
        // example, a balance of $120 with $100 stored becomes $220. onCreate has already written
        // $0, so the first resume adds nothing.
        SharedPreferences preferences =  getSharedPreferences("coininformation", Context.MODE_PRIVATE);
        String freecoin = preferences.getString("freecoin", null);
        if(freecoin != null) {
            String betCounttest = txtGoldCount.getText().toString().trim();
            if (betCounttest.startsWith("$"))
                betCounttest = betCounttest.substring(1);
            int cradit = Integer.parseInt(betCounttest);
            if(freecoin.startsWith("$"))
                freecoin=freecoin.substring(1);
            int intFreecoin = Integer.parseInt(freecoin);
            counter = intFreecoin+cradit;
            txtGoldCount.setText("$" + String.valueOf(intFreecoin+cradit));
            mydb.updateCoinInfo(String.valueOf(intFreecoin+cradit), personID);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("freecoin", "$0");
            editor.commit();
        }
    }



    /**
     * Ends the five-second ad poll by clearing the handler field. Posts held by the Handlers
     * created in the animation methods are not cleared here.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unregistered on every pause, so local broadcasts sent while the activity is in the
        // background do not reach it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Runs the three-cell win sequence on a fixed timeline from the call: a bounce at 0.5 s, star
     * particles from the three anchor views at 0.7 s, particles stopped at 3 s, and a coin sound
     * with a credit of the bet per line at 3.2 s. Spin is re-enabled at 6 s, and at 8 s the
     * progress is redrawn with Spin enabled again. Several matches in one spin each run their own
     * timeline in parallel, and each credits the bet once.
     */
    private void myAnimation(ImageView cb1, ImageView cb2, ImageView cb3, View v1, View v2,View v3) {
        isWinShowing = true;

        // Each particle system holds at most 100 pink stars living 500 ms and serves one cell.
        // They are final so the delayed runnables below can reach them.
        final ParticleSystem psj12Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem psj13Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem psj14Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem psj15Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 1000);
        // One bounce Animation is shared by all three cells, so they move in step when it starts.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        rlvprize = (RelativeLayout) findViewById(R.id.rlvprize);

        Handler handler12 = new Handler();
        handler12.postDelayed(new Runnable() {
            public void run() {

                // Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator( 0.2, 20);
                myAnim.setInterpolator(interpolator);
                cb1.startAnimation(myAnim);
                cb2.startAnimation(myAnim);
                cb3.startAnimation(myAnim);

            }
        }, 500);


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                // Emit 40 particles per second from each matched cell, with a short fade out
                psj12Inside.setScaleRange(0.7f, 1.3f);
                psj12Inside.setSpeedRange(0.05f, 0.1f);
                psj12Inside.setRotationSpeedRange(90, 180);
                psj12Inside.setFadeOut(200, new AccelerateInterpolator());
                psj12Inside.emit(v1, 40);

                psj13Inside.setScaleRange(0.7f, 1.3f);
                psj13Inside.setSpeedRange(0.05f, 0.1f);
                psj13Inside.setRotationSpeedRange(90, 180);
                psj13Inside.setFadeOut(200, new AccelerateInterpolator());
                psj13Inside.emit(v2, 40);

                psj14Inside.setScaleRange(0.7f, 1.3f);
                psj14Inside.setSpeedRange(0.05f, 0.1f);
                psj14Inside.setRotationSpeedRange(90, 180);
                psj14Inside.setFadeOut(200, new AccelerateInterpolator());
                psj14Inside.emit(v3, 40);

            }
        }, 700);



        // Emission stops at 3 s, 2.3 s after it began. Particles already on screen finish their
        // own short lives.
        Handler handler23 = new Handler();
        handler23.postDelayed(new Runnable() {
            public void run() {

                psj12Inside.stopEmitting();
                psj13Inside.stopEmitting();
                psj14Inside.stopEmitting();

            }
        }, 3000);


        Handler handler78 = new Handler();

        handler78.postDelayed(new Runnable() {
            public void run() {

                // A new MediaPlayer is made for each credit, and the completion listener releases
                // it when the sound ends, so players do not pile up across wins.
                MediaPlayer mp = MediaPlayer.create(GameScreen.this, R.raw.cointransfer);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();

                // The credit is the bet per line as the label reads 3.2 s after scoring.
                // startCountAnimation adds it to counter; for example, 750 + 25 = 775.
                String betCount = txtBetval.getText().toString().trim();
                if (betCount.startsWith("$"))
                    betCount = betCount.substring(1);
                int betpastVal = Integer.parseInt(betCount);
                startCountAnimation(betpastVal);
            }
        }, 3200);

        // Spin is enabled twice, at 6 s and again at 8 s alongside the progress update, so play
        // can resume before the bar is redrawn.
        handler78.postDelayed(new Runnable() {
            public void run() {
                btnSpin1.setEnabled(true);
            }
        }, 6000);

        handler78.postDelayed(new Runnable() {
            public void run() {
                String betCount = txtGoldCount.getText().toString().trim();
                if(betCount.startsWith("$"))
                    betCount=betCount.substring(1);
                int betpastVal=Integer.parseInt(betCount);
                int total = 2000;
                float result = ((float) betpastVal / total) * 100;
                progressBar.setProgress(Math.round(result));
                btnSpin1.setEnabled(true);

            }
        }, 8000);
    }
    /**
     * Five-cell version of myAnimation with a fuller timeline. A dollar rain falls from the head
     * view from 0.5 s to 4 s, and the prize layout is shown at once and hidden with the eventImg
     * view at 5 s. At 3 s comes a burst of dollars from the btn view, and at 3.2 s a credit of the
     * bet per line plus 500. At 8 s it redraws progress and shows levelUp when the rounded
     * percentage is exactly 10.
     */
    private void myAnimationForMegaWin(ImageView cb1, ImageView cb2, ImageView cb3,ImageView cb4, ImageView cb5,View v1, View v2,View v3,View v4,View v5) {
        isWinShowing = true;

        final ParticleSystem psj12Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem psj13Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem psj14Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem ps15Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        final ParticleSystem ps16Inside = new ParticleSystem(this, 100, R.drawable.star_pink, 500);
        // Up to 80 dollar particles, each living 2000 ms, for the rain started at 0.5 s.
        final ParticleSystem psrain = new ParticleSystem(GameScreen.this, 80, R.drawable.currency_dollar_yellow_small, 2000);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        rlvprize = (RelativeLayout) findViewById(R.id.rlvprize);

        Handler handler12 = new Handler();
        handler12.postDelayed(new Runnable() {
            public void run() {

                // Use bounce interpolator with amplitude 0.2 and frequency 20
                MyBounceInterpolator interpolator = new MyBounceInterpolator( 0.2, 20);
                myAnim.setInterpolator(interpolator);
                cb1.startAnimation(myAnim);
                cb2.startAnimation(myAnim);
                cb3.startAnimation(myAnim);
                cb4.startAnimation(myAnim);
                cb5.startAnimation(myAnim);

            }
        }, 500);


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                // Emit 40 particles per second from each matched cell, with a short fade out
                psj12Inside.setScaleRange(0.7f, 1.3f);
                psj12Inside.setSpeedRange(0.05f, 0.1f);
                psj12Inside.setRotationSpeedRange(90, 180);
                psj12Inside.setFadeOut(200, new AccelerateInterpolator());
                psj12Inside.emit(v1, 40);

                psj13Inside.setScaleRange(0.7f, 1.3f);
                psj13Inside.setSpeedRange(0.05f, 0.1f);
                psj13Inside.setRotationSpeedRange(90, 180);
                psj13Inside.setFadeOut(200, new AccelerateInterpolator());
                psj13Inside.emit(v2, 40);

                psj14Inside.setScaleRange(0.7f, 1.3f);
                psj14Inside.setSpeedRange(0.05f, 0.1f);
                psj14Inside.setRotationSpeedRange(90, 180);
                psj14Inside.setFadeOut(200, new AccelerateInterpolator());
                psj14Inside.emit(v3, 40);

                ps15Inside.setScaleRange(0.7f, 1.3f);
                ps15Inside.setSpeedRange(0.05f, 0.1f);
                ps15Inside.setRotationSpeedRange(90, 180);
                ps15Inside.setFadeOut(200, new AccelerateInterpolator());
                ps15Inside.emit(v4, 40);


                ps16Inside.setScaleRange(0.7f, 1.3f);
                ps16Inside.setSpeedRange(0.05f, 0.1f);
                ps16Inside.setRotationSpeedRange(90, 180);
                ps16Inside.setFadeOut(200, new AccelerateInterpolator());
                ps16Inside.emit(v5, 40);

            }
        }, 700);
        Handler handler14 = new Handler();
        handler14.postDelayed(new Runnable() {
            public void run() {
                // The rain starts with no horizontal speed and a small vertical speed, then
                // accelerates at angle 90. Each particle scales from 0.5 to 1.2 over its first 1.5
                // s.
                psrain.setSpeedByComponentsRange(0f, 0f, 0.05f, 0.1f);
                psrain.setAcceleration(0.0005f, 90);
                psrain.addModifier(new ScaleModifier(0.5f, 1.2f, 0, 1500));
                psrain.emitWithGravity(findViewById(R.id.head), 80, 20);
            }

        }, 500);



        // The rain stops at 4 s, a second after the star particles stop at 3 s.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            public void run() {
                psrain.stopEmitting();

            }
        }, 4000);


        Handler handler23 = new Handler();
        handler23.postDelayed(new Runnable() {
            public void run() {

                psj12Inside.stopEmitting();
                psj13Inside.stopEmitting();
                psj14Inside.stopEmitting();
                ps15Inside.stopEmitting();
                ps16Inside.stopEmitting();

            }
        }, 3000);

        // The prize layout is shown straight away, not on a timer, and hidden again by the 5 s
        // post.
        rlvprize.setVisibility(View.VISIBLE);

        Handler handler11 = new Handler();
        handler11.postDelayed(new Runnable() {
            public void run() {

                btnSpin.setVisibility(View.VISIBLE);
                MyBounceInterpolator interpolator = new MyBounceInterpolator( 0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnSpin.startAnimation(myAnim);
                // ps1 here is a local that shadows the ps1 field. It fires one burst of 100
                // particles from the btn view, each living up to 5 s and scaling up from 0 over
                // its first 1.5 s.
                ParticleSystem ps1 = new ParticleSystem(GameScreen.this, 100, R.drawable.dlr, 5000);
                ps1.setSpeedRange(0.1f, 0.25f)
                        .setRotationSpeedRange(90, 180)
                        .setInitialRotationRange(0,360)
                        .addModifier(new ScaleModifier(0f, 0.5f, 0,1500))
                        .oneShot(findViewById(R.id.btn), 100);
            }
        }, 3000);

        // handler12 is reused for this second post. A Handler holds any number of pending
        // runnables, so both the 0.5 s bounce and this 5 s hide run.
        handler12.postDelayed(new Runnable() {
            public void run() {

                btnSpin.setVisibility(View.GONE);
                rlvprize.setVisibility(View.GONE);

            }
        }, 5000);

        Handler handler78 = new Handler();

        handler78.postDelayed(new Runnable() {
            public void run() {

                MediaPlayer mp = MediaPlayer.create(GameScreen.this, R.raw.cointransfer);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
                String betCount = txtBetval.getText().toString().trim();
                if(betCount.startsWith("$"))
                    betCount=betCount.substring(1);
                int betpastVal=Integer.parseInt(betCount);
                // The mega credit is the bet per line plus 500, so at $25 per line the balance
                // rises by 525.
                startCountAnimation(betpastVal+500);
            }
        }, 3200);

        handler78.postDelayed(new Runnable() {
            public void run() {
                btnSpin1.setEnabled(true);
            }
        }, 6000);

        handler78.postDelayed(new Runnable() {
            public void run() {
                String betCount = txtGoldCount.getText().toString().trim();
                if(betCount.startsWith("$"))
                    betCount=betCount.substring(1);
                int betpastVal=Integer.parseInt(betCount);
                int total = 2000;
                float result = ((float) betpastVal / total) * 100;
                progressBar.setProgress(Math.round(result));
                // result is balance / 20, so Math.round(result) equals 10 for balances from 190 to
                // 209 coins. levelUp is shown then, and this method never hides it again.
                if(Math.round(result)==10)
                    levelUp.setVisibility(View.VISIBLE);

                btnSpin1.setEnabled(true);

            }
        }, 8000);
    }

    /**
     * Adds betvalue to counter, saves and posts the new total, then animates the label from the
     * old total to the new one over 2 s. For example, counter 750 and betvalue 25 animate $750 to
     * $775 and send 775. counter must already hold the current balance, which the spin stop and
     * onResume set.
     */
    private void startCountAnimation(int betvalue) {


        int pastVal=counter;
        counter = counter + betvalue;
        mydb.updateCoinInfo(String.valueOf(counter), personID);
        String urldataTemp = getString(R.string.domain);
        // The server copy is updated with the running total after every credit, each in its own
        // AsyncTask. Its onPostExecute only logs the reply and changes no game state.
        new SendPostRequestUpdateCoin(personID,String.valueOf(counter),urldataTemp + "updatecoins.php").execute();


        // ofInt yields Integer values, so the label shows whole numbers. The update listener runs
        // on the main thread that started the animator, which lets it set the text directly.
        ValueAnimator animator = ValueAnimator.ofInt(pastVal, counter);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                txtGoldCount.setText("$"+ animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    /**
     * Posts one coin total to the server. doInBackground sends emailId and coins form-encoded and
     * returns the first response line, or "false : " plus the status code, or "Exception: " plus
     * the message. onPostExecute parses that string as JSON with return and message fields and
     * only logs the outcome.
     */
    public class SendPostRequestUpdateCoin extends AsyncTask<String, Void, String> {

        String emailId,coins,urldata;

        public SendPostRequestUpdateCoin(String emailId,String coins,String urldata ){
            this.emailId = emailId;
            this.coins = coins;
            this.urldata = urldata;
        }

        protected void onPreExecute(){}

        protected String doInBackground(String... arg0) {

            try{

                URL url = new URL(urldata);

                JSONObject postDataParams = new JSONObject();
                postDataParams.put("emailId", emailId);
                postDataParams.put("coins", coins);
                Log.e("params",postDataParams.toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connect and read each give up after 15 s. The exception that follows is turned
                // into the Exception text by the catch below.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");

                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Writing the body through getOutputStream sends the form string as the POST body.
                // The writer is flushed and closed before getResponseCode, which sends the request
                // and waits for the status.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();

                int responseCode=conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in=new BufferedReader(new InputStreamReader(conn.getInputStream()));

                    StringBuffer sb = new StringBuffer("");
                    // only the first line of the response is read
                    String line = in.readLine();
                    if (line != null) {
                        sb.append(line);
                    }
                    in.close();
                    return sb.toString();
                }
                else {

                    // A reply other than 200 returns this text, which is not JSON, so
                    // onPostExecute ends in its JSONException handler and prints the trace.
                    return "false : "+responseCode;
                }

            }
            catch(Exception e){
                // Any failure in building the URL, connecting, writing or reading is caught and
                // returned as text, so doInBackground itself never throws.
                return "Exception: " + e.getMessage();
            }

        }



        /**
         * Runs on the main thread. getString throws JSONException when return or message is
         * missing, so only JSON with both keys reaches the success or error log.
         */
        @Override

        protected void onPostExecute(String result) {
            Log.v("Responce",result);
            try{
                JSONObject jsonObj = new JSONObject(result);
                String status = jsonObj.getString("return");
                String message = jsonObj.getString("message");
                if(status.equals("success")) {
                    Log.v("message",message);
                }else {
                    Log.v("error",result);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds an application/x-www-form-urlencoded body by joining each key and value of the
         * JSON object with = and &, each URL-encoded as UTF-8. A value such as a b&c is written as
         * a+b%26c, so it cannot split the pairs. An empty object gives an empty string.
         */
        public String getPostDataString(JSONObject params) throws Exception {

            StringBuilder result = new StringBuilder();
            boolean first = true;

            Iterator<String> itr = params.keys();

            while(itr.hasNext()){

                String key= itr.next();
                Object value = params.get(key);

                // The first flag puts & only between pairs, never before the first pair or after
                // the last.
                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(key, "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(value.toString(), "UTF-8"));

            }
            return result.toString();
        }

        /**
         * Returns a number from 10000 to 29999: nextInt(2) picks 1 or 2 for the ten-thousands and
         * nextInt(10000) fills the rest, so 1 and 42 give 20042. Seeding from the current
         * millisecond means two calls in the same millisecond return the same value.
         */
        public int gen() {
            Random r = new Random( System.currentTimeMillis() );
            return (1 + r.nextInt(2)) * 10000 + r.nextInt(10000);
        }
        public class OnSubmitButton implements View.OnClickListener {
            @Override
            public void onClick(View v) {
            }
        }

        public class OnOkButton implements View.OnClickListener {
            @Override
            public void onClick(View v) {

            }
        }

    }
    /**
     * Starts a fresh FetchAdFromUrl on each call. An AsyncTask instance runs only once, so the
     * five-second poll needs a new one every time.
     */
    public void requestHttp() {
        new FetchAdFromUrl().execute();
    }
    /**
     * Link of the current ad. FetchAdFromUrl's background thread writes it, and gotobrouser reads
     * it on the main thread.
     */
    String goToUrl = "";
    /**
     * HTML of the last ad loaded into the WebView. Comparing against it lets FetchAdFromUrl skip
     * reloading an unchanged ad on every five-second poll.
     */
    public String pastHtmlData="";
    /**
     * Fetches the ad descriptor from the adurl resource through HttpHandler in the background and
     * keeps Isadd, message and url when Isadd is yes. It then shows, reloads or hides the ad panel
     * on the main thread.
     */
    private class FetchAdFromUrl extends AsyncTask<Void, Void, Void> {

        /**
         * Results for one request. Each new instance starts them empty, and onPostExecute hides
         * the panel whenever IsAdd is anything but yes.
         */
        String IsAdd="",htmlMSG="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            Log.v("doInBackground","1");
            // makeServiceCall is given the adurl string resource. Its reply string, or null,
            // decides everything below.
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String url = getString(R.string.adurl);
            String jsonStr = sh.makeServiceCall(url);
            Log.v("doInBackground JIT",url);
            Log.v("doInBackground",String.valueOf(jsonStr));

            // A null reply skips parsing, and a JSONException ends parsing early. In both cases
            // IsAdd is not set to yes, so onPostExecute hides the panel.
            if (jsonStr != null) {
                Log.v("doInBackground INSIDE",jsonStr);
                try {
                    Log.v("doInBackground  try Is","True");
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Only the exact string yes enables the ad. Any other value leaves message and
                    // url unread and the panel hidden.
                    IsAdd = jsonObj.getString("Isadd");
                    if(IsAdd.equals("yes")) {
                        htmlMSG = jsonObj.getString("message");
                        Log.v("htmlMSG",htmlMSG);
                        goToUrl = jsonObj.getString("url");
                    }

                } catch (final JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // There are three outcomes. The same HTML as last time keeps the WebView content and
            // only honours the player's close. New HTML reloads the WebView, remembers it and
            // shows the panel even if the last ad was closed. Anything but yes hides the panel.
            if(IsAdd.equals("yes")) {
                if(pastHtmlData.equals(htmlMSG)) {
                    if(!buttonClick)
                        addArea.setVisibility(View.VISIBLE);
                    else
                        addArea.setVisibility(View.GONE);

                } else {
                    addArea.setVisibility(View.VISIBLE);
                    // JavaScript is enabled before loading, so scripts in the ad HTML run. A null
                    // base URL makes the markup load with about:blank as its base.
                    webAdd.getSettings().setJavaScriptEnabled(true);
                    webAdd.loadDataWithBaseURL(null,htmlMSG,"text/html", "utf-8", null);
                    pastHtmlData=htmlMSG;
                    buttonClick=false;
                }



            } else {
                addArea.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Takes a single View parameter, the form a layout's android:onClick attribute expects. It
     * hides the panel and sets buttonClick, so later polls returning the same HTML keep it hidden.
     */
    public void closeAddArea(View view){
        addArea.setVisibility(View.GONE);
        buttonClick=true;
    }
    /**
     * Opens goToUrl with ACTION_VIEW and lets the system choose an app that handles the link. The
     * link is whatever the latest ad response with Isadd yes stored.
     */
    public void gotobrouser(View view){
        Uri uri = Uri.parse(goToUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
