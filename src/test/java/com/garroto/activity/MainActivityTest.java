/*
 * Robolectric tests of the sign-up and sign-in form and of DBHelper's row updates. Each test
 * builds MainActivity from the package's launcher intent and fills the form's five fields. It then
 * clicks a button and checks the toast shown, the activity started next, the "personinformation"
 * preferences and the database rows. A player signed in beforehand must skip the form.
 */
package com.garroto.activity;

import static com.garroto.activity.GameScreenTest.EMAIL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.EditText;

import com.garroto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Built per test instance against the test application, so this database and these preferences
     * are the ones the activities use.
     */
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences person = context.getSharedPreferences("personinformation", Context.MODE_PRIVATE);
    DBHelper db = new DBHelper(context);

    @Before
    public void host() {
        GameScreenTest.host();
    }

    /** Started as Android starts the app: the launcher intent of the package. */
    MainActivity start() {
        // The launcher intent of "com.garroto", so the activity starts as if opened from the home
        // screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage("com.garroto");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void fill(MainActivity form, String name, String email, String mobile, String location, String password) {
        ((EditText) form.findViewById(R.id.edtFullName)).setText(name);
        ((EditText) form.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) form.findViewById(R.id.edtMobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.edtLocation)).setText(location);
        ((EditText) form.findViewById(R.id.edtPassword)).setText(password);
    }

    static String openedActivity(MainActivity form) {
        Intent next = shadowOf(form).getNextStartedActivity();
        // Null when nothing was started. A started activity is taken off the queue, so each call
        // sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startWithNobodySignedInShowsTheForm() {
        MainActivity form = start();
        assertNotNull(form.findViewById(R.id.edtEmail));
        assertNull(openedActivity(form));
    }

    @Test
    public void startWithAPlayerSignedInOpensTheGame() {
        GameScreenTest.player(777);
        // Clearing what player() wrote to the preferences means the 777 below can only come from
        // the database row, via openGame.
        person.edit().clear().commit();
        MainActivity form = start();
        assertEquals(GameScreen.class.getName(), openedActivity(form));
        assertEquals("777", person.getString("coins", null));
    }

    @Test
    public void signUpThenPlayOpensTheGameWith1000() {
        MainActivity form = start();
        fill(form, "Ann", EMAIL, "555", "Lisbon", "secret");
        form.findViewById(R.id.btnSignUp).performClick();
        // Sign-up goes straight through signIn, so the game opens and one login is marked current.
        assertEquals(GameScreen.class.getName(), openedActivity(form));
        assertEquals(1, db.getCurrentLogin().getCount());
        Cursor row = db.getDataFromEmailAddress(EMAIL);
        row.moveToFirst();
        // DBHelper must not keep the typed password as is.
        assertNotEquals("secret", row.getString(row.getColumnIndex("password")));
        GameScreen game = Robolectric.buildActivity(GameScreen.class).setup().get();
        // The new player's 1000 coins reach the game screen.
        assertEquals("$1000", GameScreenTest.text(game, R.id.txtGoldCount));
    }

    @Test
    public void signInBringsTheSavedCoins() {
        db.insertSign("Ann", EMAIL, "555", "Lisbon", "secret", "1000", "0");
        // The coins changed after sign-up (1234) must be what sign-in hands to the game, not the
        // 1000 set at insert.
        db.updateCoinInfo("1234", EMAIL);
        MainActivity form = start();
        // Only email and password are filled, which is all signIn checks.
        fill(form, "", EMAIL, "", "", "secret");
        form.findViewById(R.id.btnSignIn).performClick();
        assertEquals(GameScreen.class.getName(), openedActivity(form));
        assertEquals("1234", person.getString("coins", null));
        assertEquals(EMAIL, person.getString("emailid", null));
        assertEquals(1, db.getCurrentLogin().getCount());
    }

    @Test
    public void emptyFieldTakenEmailAndWrongPasswordAreRefused() {
        MainActivity form = start();
        // With mobile left empty, nothing is inserted.
        fill(form, "Ann", EMAIL, "", "Lisbon", "secret");
        form.findViewById(R.id.btnSignUp).performClick();
        assertEquals("Please fill in every field.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getDataFromEmailAddress(EMAIL).getCount());

        // Another player takes the email first, so the second sign-up is refused and the row count
        // stays 1.
        db.insertSign("Bob", EMAIL, "556", "Porto", "other", "1000", "0");
        fill(form, "Ann", EMAIL, "555", "Lisbon", "secret");
        form.findViewById(R.id.btnSignUp).performClick();
        assertEquals("This email is already signed up.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getDataFromEmailAddress(EMAIL).getCount());

        // The form still holds "secret", but the row for this email has "other". Sign-in therefore
        // fails and no login is marked.
        form.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Wrong email or password.", ShadowToast.getTextOfLatestToast());
        assertNull(openedActivity(form));
        assertEquals(0, db.getCurrentLogin().getCount());
    }

    @Test
    public void coinsPointAndLevelProgressChangeThatPlayersRow() {
        db.insertSign("Ann", EMAIL, "555", "Lisbon", "secret", "1000", "0");
        db.insertSign("Bob", "bob@example.com", "556", "Porto", "other", "1000", "0");
        // Each update reports one changed row, and the other player's row keeps 1000 coins and 0
        // progress.
        assertEquals(1, db.updateContactAsChangeCoinsPoint("1500", EMAIL));
        assertEquals(1, db.updateContactAsChangelavelprogress("30", EMAIL));
        Cursor row = db.getData(EMAIL, "secret");
        row.moveToFirst();
        assertEquals("1500 30", row.getString(row.getColumnIndex("coins")) + " " + row.getString(row.getColumnIndex("lavelprogress")));
        Cursor other = db.getData("bob@example.com", "other");
        other.moveToFirst();
        assertEquals("1000 0", other.getString(other.getColumnIndex("coins")) + " " + other.getString(other.getColumnIndex("lavelprogress")));
    }

    @Test
    public void theDatabaseStillServesAfterAnUpgrade() {
        // onUpgrade from version 1 to 2 must leave a schema that still takes inserts and lookups.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        db.insertSign("Ann", EMAIL, "555", "Lisbon", "secret", "1000", "0");
        assertEquals(1, db.getData(EMAIL, "secret").getCount());
    }
}
