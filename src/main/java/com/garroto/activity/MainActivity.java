/*
 * Sign-up and sign-in form backed by DBHelper. A stored current login skips straight to the game.
 * Otherwise the trimmed form fields either create a player or match an existing one. A matched
 * player is marked as signed in and handed to GameScreen through shared preferences.
 */
package com.garroto.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garroto.R;

public class MainActivity extends AppCompatActivity {

    DBHelper mydb;
    EditText edtFullName, edtEmail, edtMobile, edtLocation, edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydb = new DBHelper(this);
        // While a player is still marked signed in, the form is never inflated and the EditText
        // fields stay unset.
        Cursor current = mydb.getCurrentLogin();
        if (current.moveToFirst()) {
            openGame(current);
            return;
        }
        setContentView(R.layout.activity_main);
        edtFullName = (EditText) findViewById(R.id.edtFullName);
        edtEmail = (EditText) findViewById(R.id.edtEmail);
        edtMobile = (EditText) findViewById(R.id.edtMobile);
        edtLocation = (EditText) findViewById(R.id.edtLocation);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
    }

    public void signUp(View view) {
        String email = text(edtEmail), password = text(edtPassword);
        // Fields are trimmed first, so a field holding only spaces counts as empty.
        if (text(edtFullName).isEmpty() || email.isEmpty() || text(edtMobile).isEmpty() || text(edtLocation).isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please fill in every field.", Toast.LENGTH_SHORT).show();
        } else if (mydb.getDataFromEmailAddress(email).getCount() > 0) {
            Toast.makeText(this, "This email is already signed up.", Toast.LENGTH_SHORT).show();
        } else {
            // New players start with "1000" coins. signIn then reads the same form values, so the
            // fresh account is signed in and the game opens.
            mydb.insertSign(text(edtFullName), email, text(edtMobile), text(edtLocation), password, "1000", "0");
            signIn(view);
        }
    }

    public void signIn(View view) {
        String email = text(edtEmail), password = text(edtPassword);
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter your email and password.", Toast.LENGTH_SHORT).show();
            return;
        }
        Cursor res = mydb.getData(email, password);
        if (!res.moveToFirst()) {
            Toast.makeText(this, "Wrong email or password.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Marking this email as the current login is what lets the next launch skip the form in
        // onCreate.
        mydb.updateContactAsChangeLogin("true", email);
        openGame(res);
    }

    // the game screen reads the player from "personinformation"
    private void openGame(Cursor player) {
        // The cursor must sit on a row with emailid and coins columns. commit writes before
        // GameScreen starts, and finish drops the form from the back stack.
        getSharedPreferences("personinformation", Context.MODE_PRIVATE).edit()
                .putString("emailid", player.getString(player.getColumnIndex("emailid")))
                .putString("coins", player.getString(player.getColumnIndex("coins")))
                .commit();
        player.close();
        startActivity(new Intent(this, GameScreen.class));
        finish();
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
