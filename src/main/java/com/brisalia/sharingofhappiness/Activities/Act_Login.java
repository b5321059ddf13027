/*
 * Decides at launch whether to skip straight to Act_Home or show the login/signup form. Both
 * buttons check their fields, then send a multipart request through a BaseRequest made by
 * newRequest(). That request's shared listener saves the returned user with
 * SessionParam.persistData and opens Act_Home, or shows the error in a toast. openHome finishes
 * this activity, so the form never sits under the home screen.
 */
package com.brisalia.sharingofhappiness.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brisalia.sharingofhappiness.R;
import com.brisalia.sharingofhappiness.SessionParam;
import com.brisalia.sharingofhappiness.retrofit.ApiClient;
import com.brisalia.sharingofhappiness.retrofit.BaseRequest;
import com.brisalia.sharingofhappiness.retrofit.RequestReciever;

import org.json.JSONObject;

/**
 * The launcher. A stored session goes straight on to Act_Home; otherwise the user logs in with a
 * mobile number or signs up with a name and a mobile number.
 */
public class Act_Login extends AppCompatActivity {

    Context context;
    SessionParam sessionParam;
    EditText et_name, et_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionParam = new SessionParam(getApplicationContext());
        // The session check runs before setContentView, so a logged-in user never inflates the
        // form. The return is needed because no views are looked up on this path, and the listener
        // setup below would call setOnClickListener on null buttons.
        if (!sessionParam.user_id.isEmpty()) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_act__login);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        Button btn_login = findViewById(R.id.btn_login);
        Button btn_signup = findViewById(R.id.btn_signup);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login needs only the trimmed mobile number; an entry of only spaces trims to
                // empty and gets a field error instead of being sent.
                String mob_no = et_mobile.getText().toString().trim();
                if (mob_no.isEmpty()) {
                    et_mobile.setError("Enter your mobile number");
                    return;
                }
                // Callback code 1 marks login and 2 marks signup, but the shared listener in
                // newRequest ignores the code, so both calls end the same way.
                newRequest().callAPILogin(1, ApiClient.BASE_URL, ApiClient.textPart(mob_no));
            }
        });
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString().trim();
                String mob_no = et_mobile.getText().toString().trim();
                if (name.isEmpty()) {
                    et_name.setError("Enter your name");
                    return;
                }
                if (mob_no.isEmpty()) {
                    et_mobile.setError("Enter your mobile number");
                    return;
                }
                newRequest().callPostSignup(2, ApiClient.BASE_URL, ApiClient.textPart(name), ApiClient.textPart(mob_no));
            }
        });
    }

    /**
     * Signup and login both answer with the user, which starts the session.
     */
    private BaseRequest newRequest() {
        BaseRequest baseRequest = new BaseRequest(context);
        baseRequest.setBaseRequestListner(new RequestReciever() {
            @Override
            public void onSuccess(int callback_code, String response, Object data) {
                // The cast assumes data arrives as a JSONObject holding the user; any other type
                // throws ClassCastException before openHome runs.
                sessionParam.persistData(context, (JSONObject) data);
                openHome();
            }

            @Override
            public void onFailure(int callback_code, String response, String response_data) {
                Toast.makeText(context, response_data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int callback_code, String error_message) {
                Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show();
            }
        });
        return baseRequest;
    }

    /**
     * finish() takes the login screen off the back stack, so Back from Act_Home leaves the app
     * instead of returning to the form.
     */
    private void openHome() {
        startActivity(new Intent(context, Act_Home.class));
        finish();
    }
}
