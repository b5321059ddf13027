/*
 * Holds the signed-in user's token, id, name and mobile number, loaded from a private preferences
 * file when constructed and written back by persistData. clearPreferences wipes both the file and
 * the fields. Each instance is a snapshot, so one made before a login keeps the old values.
 */
package com.brisalia.sharingofhappiness;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The signed-in user, kept in SharedPreferences. An empty user_id means nobody is signed in.
 */
public class SessionParam {

    private static final String PREFS = "soh_session";
    public String token, user_id, name, mob_no;

    /**
     * Any key not yet stored reads as an empty string, so the fields are never null after
     * construction.
     */
    public SessionParam(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        token = prefs.getString("token", "");
        user_id = prefs.getString("user_id", "");
        name = prefs.getString("name", "");
        mob_no = prefs.getString("mob_no", "");
    }

    /**
     * Keeps the "user" object of a signup or login answer: {id, name, mob_no}.
     */
    public void persistData(Context context, JSONObject user) {
        // optString yields an empty string for a missing key; the token field and its stored value
        // are left as they were.
        user_id = user.optString("id");
        name = user.optString("name");
        mob_no = user.optString("mob_no");
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("user_id", user_id)
                .putString("name", name)
                .putString("mob_no", mob_no)
                .apply();
    }

    public void clearPreferences(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        // Clearing removes the token as well, and the fields match the emptied file at once even
        // though apply writes later.
        token = user_id = name = mob_no = "";
    }
}
