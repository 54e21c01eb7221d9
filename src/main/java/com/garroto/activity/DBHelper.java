/*
 * Keeps player accounts in one SQLite table, sign_up, in StudyTribe.db. Registration inserts a
 * row, sign-in looks the row up by email plus password hash, and later calls update coins, level
 * progress or the login flag by matching the email. Passwords reach the table only after passing
 * through hash, and insertSign and getData both derive it the same way, so the stored and queried
 * values can be compared directly in SQL.
 */
package com.garroto.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class DBHelper extends SQLiteOpenHelper {

    private HashMap hashMap;
    public static final String DATABASE_NAME = "StudyTribe.db";
    public static final String CONTACTS_TABLE_NAME = "sign_up";
    public static final String CONTACTS_TABLE_NAME_SIGNIN = "sign_in";
    public static final String CONTACTS_COLUMN_UNAME = "uname";
    public static final String CONTACTS_COLUMN_ID_SIGNIN = "id";
    public static final String CONTACTS_COLUMN_EMAIL = "email";
    public static final String CONTACTS_COLUMN_ID = "id";
    public static final String CONTACTS_COLUMN_NAME = "name";
    public static final String CONTACTS_COLUMN_UID = "uid";
    public static final String CONTACTS_COLUMN_POINT_SIGNIN = "point";
    public static final String CONTACTS_COLUMN_KEY = "key_mob";
    public static final String CONTACTS_COLUMN_NAME_SIGNIN = "name";
    public static final String CONTACTS_COLUMN_UNAME_SIGNIN = "uname";
    public static final String CONTACTS_COLUMN_USERIMAGE_SIGNIN = "user_image";
    public static final String CONTACTS_COLUMN_UID_SIGNIN = "uid";
    public static final String CONTACTS_COLUMN_PASS_SIGNIN = "pass";
    public static final String CONTACTS_COLUMN_LOGINSTAT_SIGNIN = "login_stat";
    public static final String CONTACTS_COLUMN_PASS = "pass";

    public DBHelper(Context context)
    {
        // Schema version 1; raising this number makes SQLiteOpenHelper call onUpgrade on existing
        // installs.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All columns except id are text, including coins and lavelprogress. emailid carries no
        // unique constraint, so the same email can be inserted more than once, each row getting
        // its own id.
        db.execSQL( "create table sign_up (" +
                "id integer primary key, fullname text, emailid text, mobilenumber text, location text, password text, coins text,lavelprogress text, login text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating discards every stored account on any version change.
        db.execSQL("DROP TABLE IF EXISTS sign_up");
        onCreate(db);
    }

    public boolean insertSign  (String fullname, String
            emailid, String mobilenumber, String location, String password, String coins,String lavelprogress)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("fullname", fullname);
        contentValues.put("emailid", emailid);
        contentValues.put("mobilenumber", mobilenumber);
        contentValues.put("location", location);
        // The email is the salt, so two players with the same password still get different stored
        // values.
        contentValues.put("password", hash(emailid, password));
        contentValues.put("coins",coins);
        contentValues.put("lavelprogress",lavelprogress);
        // New accounts start with login set to "no"; only updateContactAsChangeLogin changes it.
        contentValues.put("login", "no");


        // The value insert returns, the new row id or -1 on failure, is not read; the method
        // returns true either way.
        db.insert("sign_up", null, contentValues);
        return true;
    }

    public Cursor getDataFromEmailAddress(String emailid)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and must close it; the ? placeholder binds the email
        // as a value rather than SQL text.
        Cursor res =  db.rawQuery( "select * from sign_up where emailid = ?",  new String[]{emailid});
        return res;
    }

    public Cursor getData(String uname, String pass)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // uname is used as the salt, so it must be the email exactly as registered for the hash to
        // match the stored one.
        Cursor res =  db.rawQuery( "select * from sign_up where emailid = ? and password = ? ",  new String[]{uname, hash(uname, pass)});
        return res;
    }

    public Cursor getCurrentLogin()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches only rows whose login is the exact string "true", as written by
        // updateContactAsChangeLogin.
        Cursor res =  db.rawQuery( "select * from sign_up where login = ?",  new String[]{"true"});
        return res;
    }

    public int  updateCoinInfo(String coinIS, String emailid)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("coins", coinIS);
        // Returns the number of rows changed: 0 when no row has this email, more than 1 if the
        // email was registered twice.
        return db.update("sign_up", values, "emailid = ?", new String[]{emailid});
    }


    public int  updateContactAsChangeLogin(String loginstat, String emailid)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("login", loginstat);
        return db.update("sign_up", values, "emailid = ?", new String[]{emailid});
    }

    public int  updateContactAsChangeCoinsPoint(String coins, String emailid)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("coins", coins);
        return db.update("sign_up", values, "emailid = ?", new String[]{emailid});
    }

    public int  updateContactAsChangelavelprogress(String lavelprogress, String emailid)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lavelprogress", lavelprogress);
        return db.update("sign_up", values, "emailid = ?", new String[]{emailid});
    }

    // the password is kept as a PBKDF2 hash, salted with the player's email
    private static String hash(String emailid, String password)
    {
        try {
            // 10000 iterations with a 256-bit output: 32 bytes, which Base64 turns into a
            // 44-character string.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), emailid.getBytes("UTF-8"), 10000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            // NO_WRAP leaves out line breaks, keeping the string identical for the SQL equality in
            // getData.
            return Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Any failure surfaces as an unchecked exception rather than a null hash.
            throw new IllegalStateException(e);
        }
    }

}
