/*
 * Robolectric tests of the game screen against a local HTTP server (StandInServer) on port 8089
 * serving an ad body and a link. A credited win must reach the server. The ad banner, rechecked
 * within each 5 s idle, must follow whether the server offers an ad and stay closed once closed.
 * The checking must also stop when the screen is destroyed.
 */
package com.garroto.activity;

import static com.garroto.activity.GameScreenTest.EMAIL;
import static com.garroto.activity.GameScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.garroto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

/** Against the stand-in server in stubs/, on the port that the app's settings name. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    /**
     * LINK points at the same port the server listens on.
     */
    static final String AD = "<p>Play more</p>", LINK = "http://localhost:8089/more";

    StandInServer server;
    ActivityController<GameScreen> controller;
    GameScreen game;

    @Before
    public void open() throws Exception {
        GameScreenTest.host();
        server = new StandInServer(8089, AD, LINK);
        GameScreenTest.player(1000);
        controller = Robolectric.buildActivity(GameScreen.class).setup();
        game = controller.get();
    }

    @After
    public void stop() {
        // server is null when a test has already stopped it and cleared the field.
        if (server != null) server.stop();
    }

    @Test
    public void aCreditIsSentToTheGameServer() throws Exception {
        GameScreenTest.spin(game, GameScreenTest.COLUMN_1);
        idle(9);
        // After the win settles, the server holds 955 for the player: 1000 − 50 + 5.
        assertEquals("955", server.coins.get(EMAIL));
        assertTrue(ShadowLog.getLogsForTag("message").stream().anyMatch(log -> log.msg.equals("Coins updated")));
    }

    @Test
    public void theAdShowsClosesForGoodAndOpensItsLink() {
        View banner = game.findViewById(R.id.addArea);
        idle(5);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(AD, shadowOf((WebView) game.findViewById(R.id.webAdd)).getLastLoadDataWithBaseURL().data);
        // Opening the ad sends an ACTION_VIEW intent for LINK. Closing hides the banner, and it
        // stays hidden across the next check.
        game.gotobrouser(banner);
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + LINK, browser.getAction() + " " + browser.getDataString());
        game.closeAddArea(banner);
        assertEquals(View.GONE, banner.getVisibility());
        idle(5);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void noAdOrNoServerHidesTheBanner() throws Exception {
        View banner = game.findViewById(R.id.addArea);
        idle(5);
        assertEquals(View.VISIBLE, banner.getVisibility());
        server.stop();
        // A server with no ad hides the banner. Once the ad returns it shows again, and with no
        // server at all it hides.
        server = new StandInServer(8089, null, null);
        idle(5);
        assertEquals(View.GONE, banner.getVisibility());

        server.stop();
        server = new StandInServer(8089, AD, LINK);
        idle(5);
        assertEquals(View.VISIBLE, banner.getVisibility());
        server.stop();
        server = null;
        idle(5);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theAdCheckEndsWithTheGameScreen() {
        controller.pause().stop().destroy();
        ShadowLog.clear();
        // The "call Me Again" tag marks the recurring check, so an empty log over 10 s means the
        // check ended with the screen.
        idle(10);
        assertTrue(ShadowLog.getLogsForTag("call Me Again").isEmpty());
    }
}
