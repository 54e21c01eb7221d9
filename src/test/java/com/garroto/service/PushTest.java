/*
 * Robolectric test of the push path: MyFirebaseMessagingService is driven by hand with a token and
 * a message while a game screen runs. The test checks the stored token, the game's reaction to it,
 * the rebroadcast message, and that resuming the game clears posted notifications.
 */
package com.garroto.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.garroto.activity.GameScreen;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void tokenAndMessagesReachTheGameAndNotificationsAreCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // A player in "personinformation" for the game screen to read, as MainActivity leaves it.
        context.getSharedPreferences("personinformation", Context.MODE_PRIVATE).edit()
                .putString("emailid", "ann@example.com").putString("coins", "1000").commit();
        ActivityController<GameScreen> game = Robolectric.buildActivity(GameScreen.class).setup();
        List<String> messages = new ArrayList<>();
        // Records the "message" extra of every "pushNotification" broadcast.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                messages.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));

        // the push host's part: a new token, then a message
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-1");
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "Double coins tonight")));
        // LocalBroadcastManager delivers through the main looper, so receivers get the broadcasts
        // only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", context.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        // The service only stores and announces the token, so the "global" topic and the "Firebase
        // reg id" log are expected from the game screen's side.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("global"));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("Firebase reg id: token-1")));
        assertEquals(Collections.singletonList("Double coins tonight"), messages);

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, new Notification());
        // A notification posted, then a pause and resume of the game, must leave none behind.
        game.pause().resume();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
