/*
 * Fetches a URL with a plain HTTP GET and returns the whole response body as UTF-8 text. Callers
 * get either the body or null, never an exception.
 */
package com.garroto.activity;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    /** GETs the url; returns the body, or null when the call fails. */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // getInputStream opens the connection and throws on an HTTP error status, which lands
            // in the catch below.
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line endings, so each line gets a '\n' back; a body of "a" is
                // returned as "a\n".
                sb.append(line).append('\n');
            }
            in.close();
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            return null;
        }
    }
}
