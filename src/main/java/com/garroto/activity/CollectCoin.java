/*
 * Screen that grants free coins: the collect button stores a "$500" credit in shared preferences
 * and closes, so the game screen can add it.
 */
package com.garroto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garroto.R;

public class CollectCoin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_coin);
    }

    // GameScreen credits "freecoin" when it comes back
    public void collect(View view) {
        // commit writes synchronously, so the credit is stored before finish hands control back to
        // the game screen.
        getSharedPreferences("coininformation", Context.MODE_PRIVATE).edit().putString("freecoin", "$500").commit();
        finish();
    }
}
