/*
 * Receives push events and passes them on through in-process local broadcasts. A new token is
 * stored under "regId" and announced, and each incoming message's "message" data is rebroadcast.
 */
package com.garroto.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/** Keeps the push token for GameScreen ("ah_firebase" regId) and hands tokens and messages on to it. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        getSharedPreferences("ah_firebase", 0).edit().putString("regId", token).commit();
        // The broadcast carries no token; a receiver reads it back from "ah_firebase".
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent pushNotification = new Intent("pushNotification");
        // Only the "message" data key is passed on; a message without it gives a null extra.
        pushNotification.putExtra("message", remoteMessage.getData().get("message"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }
}
