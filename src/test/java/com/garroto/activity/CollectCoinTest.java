/*
 * Robolectric tests for the free-coin round trip. The game screen either refuses the offer or
 * opens CollectCoin, and the credit left there must be added exactly once when the game resumes.
 */
package com.garroto.activity;

import static com.garroto.activity.GameScreenTest.coins;
import static com.garroto.activity.GameScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garroto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectCoinTest {

    @Before
    public void host() {
        GameScreenTest.host();
    }

    @Test
    public void overMaxBetGetCoinsIsRefused() {
        // 251 coins is one above the 250 that the next test is let through with.
        GameScreenTest.player(251);
        GameScreen game = Robolectric.buildActivity(GameScreen.class).setup().get();
        game.findViewById(R.id.txtGetCoin).performClick();
        assertEquals("Sorry", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void collectedCoinsAreCreditedOnceOnReturn() {
        DBHelper db = GameScreenTest.player(250);
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).setup();
        GameScreen game = controller.get();
        game.findViewById(R.id.txtGetCoin).performClick();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(CollectCoin.class.getName(), opened.getComponent().getClassName());

        // Pausing first means the game screen gets a real resume when CollectCoin finishes.
        controller.pause();
        CollectCoin collect = Robolectric.buildActivity(CollectCoin.class, opened).setup().get();
        collect.findViewById(R.id.btnCollect).performClick();
        assertTrue(collect.isFinishing());
        controller.resume();
        // 250 + the $500 from "freecoin" = $750, both on screen and in the player's database row.
        assertEquals("$750", text(game, R.id.txtGoldCount));
        assertEquals("750", coins(db));

        // A second resume must not add the $500 again, so the credit is used up once read.
        controller.pause().resume();
        assertEquals("$750", text(game, R.id.txtGoldCount));
        assertEquals("750", coins(db));
    }
}
