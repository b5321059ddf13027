/*
 * Turns one answer string into a success flag plus the message, code and "user" data that callers
 * read afterwards through the fields and getters.
 */
package com.brisalia.sharingofhappiness.retrofit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answer: {"error": false, "message": "...", "user": [...] or {...}} on success,
 * {"error": true, "message": "...", "code": 409} on failure.
 */
public class BaseRequestParser {

    public String message;
    public int mResponseCode;
    private JSONArray dataArray;
    private JSONObject dataObject;

    public boolean parseJson(String json) {
        // Resetting first keeps values from an earlier answer from surviving an answer that lacks
        // them.
        message = null;
        mResponseCode = 0;
        dataArray = null;
        dataObject = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            message = jsonObject.optString("message", null);
            // An absent code reads as 0.
            mResponseCode = jsonObject.optInt("code");
            dataArray = jsonObject.optJSONArray("user");
            dataObject = jsonObject.optJSONObject("user");
            // A missing error field counts as failure, so only an explicit false means success.
            return !jsonObject.optBoolean("error", true);
        } catch (JSONException e) {
            // Text that is not a JSON object, including an empty string, is a failure with every
            // field left cleared.
            return false;
        }
    }

    public JSONArray getDataArray() {
        return dataArray;
    }

    public JSONObject getDataObject() {
        return dataObject;
    }
}
