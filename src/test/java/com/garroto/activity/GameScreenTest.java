/*
 * Robolectric tests of the slot game screen, plus helpers the other test classes share. host fakes
 * networking and sound, player signs a player in, and spin fixes the outcome of a spin. Each test
 * starts with a signed-in player holding 1000 coins, where a spin at the opening settings costs
 * $50. The payline tests set every reel's symbol index directly and trace the expected win through
 * the balance, on screen and in the database row.
 */
package com.garroto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garroto.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    static final String EMAIL = "ann@example.com";
    // wheel 1..15 = reel column 1 top to bottom, then column 2, ...
    static final int[] COLUMN_1 = {0, 0, 0, 1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 1, 2};
    /**
     * Like COLUMN_1, but wheel 2 breaks the first column, so no line wins.
     */
    static final int[] NO_LINE = {0, 1, 0, 1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 1, 2};
    /**
     * The top row (wheels 1, 4, 7, 10, 13) is all symbol 0.
     */
    static final int[] FULL_ROW_1 = {0, 1, 2, 0, 3, 4, 0, 5, 1, 0, 2, 3, 0, 4, 5};
    /**
     * The top row with wheel 10 changed, leaving three matching symbols from the left.
     */
    static final int[] THREE_OF_ROW_1 = {0, 1, 2, 0, 3, 4, 0, 5, 1, 1, 2, 3, 0, 4, 5};
    /**
     * Only column 5 (wheels 13 to 15) matches.
     */
    static final int[] COLUMN_5 = {1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 1, 2, 0, 0, 0};

    /** Network calls run in line; the coin sound plays on the host's media player. */
    static void host() {
        // AsyncTasks run at once on the calling thread, so a network call finishes within the
        // click or idle that started it.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Every data source gets a 100 ms clip that prepares without delay, so the coin sound
        // needs no real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** A signed-up player, signed in as MainActivity leaves it: the row, and "personinformation". */
    static DBHelper player(int coins) {
        Context context = RuntimeEnvironment.getApplication();
        DBHelper db = new DBHelper(context);
        // Inserted as MainActivity.signUp does, then marked as the current login as signIn does.
        db.insertSign("Ann", EMAIL, "555", "Lisbon", "secret", String.valueOf(coins), "0");
        db.updateContactAsChangeLogin("true", EMAIL);
        context.getSharedPreferences("personinformation", Context.MODE_PRIVATE).edit()
                .putString("emailid", EMAIL).putString("coins", String.valueOf(coins)).commit();
        return db;
    }

    static String coins(DBHelper db) {
        Cursor row = db.getDataFromEmailAddress(EMAIL);
        row.moveToFirst();
        return row.getString(row.getColumnIndex("coins"));
    }

    static String text(GameScreen game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    static void idle(long seconds) {
        // Moves the paused main looper's clock forward, so delayed work posted by the game screen
        // runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Spin: the reels start; they are held on the given symbols before they stop by themselves. */
    static void spin(GameScreen game, int[] symbols) throws Exception {
        game.findViewById(R.id.btnSpin).performClick();
        for (int i = 1; i <= 15; i++) {
            // The reels are GameScreen's fields wheel1 to wheel15, reached by reflection.
            Field field = GameScreen.class.getDeclaredField("wheel" + i);
            field.setAccessible(true);
            Wheel wheel = (Wheel) field.get(game);
            // Each reel thread is stopped and joined before currentIndex is written, so it can no
            // longer advance the index. idle(1) then lets the game screen's own timing stop the
            // reels and judge these symbols.
            wheel.stopWheel();
            wheel.join();
            wheel.currentIndex = symbols[i - 1];
        }
        idle(1);
    }

    DBHelper db;
    GameScreen game;

    @Before
    public void open() {
        host();
        db = player(1000);
        game = Robolectric.buildActivity(GameScreen.class).setup().get();
    }

    @Test
    public void opensWithTheBalanceAndProgress() {
        assertEquals("$1000", text(game, R.id.txtGoldCount));
        assertEquals(50, ((ProgressBar) game.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void opensInLandscapeWithTheWholeBottomBarOnAPhone() throws Exception {
        ActivityInfo declared = game.getPackageManager().getActivityInfo(new ComponentName(game, GameScreen.class), 0);
        // The manifest must pin the activity to landscape. A 640×360 dp landscape phone is then
        // simulated, and the spin button must lie wholly inside the window.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, declared.screenOrientation);
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        game = Robolectric.buildActivity(GameScreen.class).setup().get();
        // idle(0) runs the pending layout, so the button has a size and position to measure.
        idle(0);
        View spin = game.findViewById(R.id.btnSpin);
        int[] at = new int[2];
        spin.getLocationInWindow(at);
        assertTrue(spin.getWidth() > 0 && at[0] + spin.getWidth() <= game.getWindow().getDecorView().getWidth());
    }

    @Test
    public void betAndLinesStayInBoundsAndMultiply() {
        // Five raises end at $25, and lines already at 10 stay there, so the total is $25 × 10 =
        // $250.
        for (int i = 0; i < 5; i++) game.findViewById(R.id.inrBet).performClick();
        assertEquals("$25", text(game, R.id.txtBetval));
        game.findViewById(R.id.inrLines).performClick();
        assertEquals("10", text(game, R.id.txtLinesval));
        assertEquals("$250", text(game, R.id.txtTotalBet));
        for (int i = 0; i < 5; i++) game.findViewById(R.id.descBet).performClick();
        assertEquals("$5", text(game, R.id.txtBetval));
        // Seven lowerings from 10 lines leave 3, and 3 × $5 = $15. Four more would reach -1, but
        // the count stops at 0.
        for (int i = 0; i < 7; i++) game.findViewById(R.id.descLines).performClick();
        assertEquals("$15", text(game, R.id.txtTotalBet));
        for (int i = 0; i < 4; i++) game.findViewById(R.id.descLines).performClick();
        assertEquals("0", text(game, R.id.txtLinesval));
        game.findViewById(R.id.llMaxbit).performClick();
        assertEquals("$25 10 $250", text(game, R.id.txtBetval) + " " + text(game, R.id.txtLinesval) + " " + text(game, R.id.txtTotalBet));
    }

    @Test
    public void spinTakesTheBetThenCreditsTheWinAfterTheAnimation() throws Exception {
        // COLUMN_1 pays $5, shown at once, while the $50 stake is already gone: 1000 − 50 = 950.
        spin(game, COLUMN_1);
        // no new spin while the win is counted in
        assertFalse(game.findViewById(R.id.btnSpin).isEnabled());
        assertEquals("$950", text(game, R.id.txtGoldCount));
        assertEquals("950", coins(db));
        assertEquals("$5", text(game, R.id.llwinval));
        // After the count-up the win lands (950 + 5 = 955), and the progress bar moves from 50 to
        // 48.
        idle(9);
        assertEquals("$955", text(game, R.id.txtGoldCount));
        assertEquals("955", coins(db));
        assertEquals(48, ((ProgressBar) game.findViewById(R.id.progressBar)).getProgress());
        assertEquals(true, game.findViewById(R.id.btnSpin).isEnabled());
    }

    @Test
    public void spinOverTheBalanceIsRefused() {
        // 40 coins is less than the $50 a spin costs; it is set in both the preferences and the
        // row the game reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("personinformation", Context.MODE_PRIVATE).edit().putString("coins", "40").commit();
        db.updateCoinInfo("40", EMAIL);
        game = Robolectric.buildActivity(GameScreen.class).setup().get();
        game.findViewById(R.id.btnSpin).performClick();
        assertEquals("Sorry", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        idle(9);
        assertEquals("$40", text(game, R.id.txtGoldCount));
        assertEquals("40", coins(db));
    }

    @Test
    public void paytableAndMenuShowAndHide() {
        View paytable = game.findViewById(R.id.linesLayout), menu = game.findViewById(R.id.linesLayoutmenu);
        game.findViewById(R.id.btnPlayTbl).performClick();
        assertEquals(View.VISIBLE, paytable.getVisibility());
        game.findViewById(R.id.btnPlayTbl).performClick();
        assertEquals(View.GONE, paytable.getVisibility());
        game.findViewById(R.id.btnPlayTbl).performClick();
        paytable.performClick();
        assertEquals(View.GONE, paytable.getVisibility());
        game.findViewById(R.id.llMenue).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        game.findViewById(R.id.closeBtn).performClick();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void quitSignsOutOnYesOnly() {
        game.findViewById(R.id.llQuit).performClick();
        // No keeps the player signed in and opens nothing; Yes opens MainActivity and clears the
        // current login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(1, db.getCurrentLogin().getCount());
        game.findViewById(R.id.llQuit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, db.getCurrentLogin().getCount());
    }

    // the payline rules

    @Test
    public void noLinePaysNothing() throws Exception {
        spin(game, NO_LINE);
        // With nothing won, the spin button comes back at once, unlike the win case.
        assertTrue(game.findViewById(R.id.btnSpin).isEnabled());
        assertEquals("$0", text(game, R.id.llwinval));
        idle(9);
        assertEquals("$950", text(game, R.id.txtGoldCount));
        assertEquals("950", coins(db));
    }

    @Test
    public void aFullRowPaysTheBetAnd500ThreeOfItTheBet() throws Exception {
        // Three of the top row pays the $5 bet: 1000 − 50 + 5 = 955.
        spin(game, THREE_OF_ROW_1);
        idle(9);
        assertEquals("$955", text(game, R.id.txtGoldCount));
        // The full top row pays the bet plus 500: 955 − 50 + 5 + 500 = 1410.
        spin(game, FULL_ROW_1);
        idle(9);
        assertEquals("$1410", text(game, R.id.txtGoldCount));
        assertEquals("1410", coins(db));
    }

    @Test
    public void onlyTheLinesBetOnAreJudged() throws Exception {
        // Six lowerings leave 4 lines, so the spin costs $20 and the column-5 line is not judged:
        // 1000 − 20 = 980.
        for (int i = 0; i < 6; i++) game.findViewById(R.id.descLines).performClick();
        spin(game, COLUMN_5);
        idle(9);
        assertEquals("$980", text(game, R.id.txtGoldCount));
        // The fifth line brings column 5 in: 980 − $25 + $5 = 960.
        game.findViewById(R.id.inrLines).performClick();
        spin(game, COLUMN_5);
        idle(9);
        assertEquals("$960", text(game, R.id.txtGoldCount));
    }
}
