/*
 * Shows the signed-in user's account details and coin balance, and lets them log out. onCreate
 * binds the views and puts the email from the "Email_id" extra into the email view. It then calls
 * jsonparse, which reads that view back to build the lookup URL, so the setText must stay before
 * the call. The Volley response fills the detail views and swaps the progress bar for the coin
 * count. Logging out writes "off" flags into two SharedPreferences files, then opens login and
 * closes this screen.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class profile extends AppCompatActivity {

    /**
     * These views are filled from the server reply in jsonparse. Only the email view gets a value
     * earlier, from the starting intent.
     */
    TextView email_tv_profile,country_tv_profile,
            name_tv_profile,number_tv_profile,
            password_tv_profile,show_coin_profile;

    Button logout_btn;
    ProgressBar progressBar_coin_profile;
    RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);


        name_tv_profile = findViewById(R.id.name_tv_profile);
        email_tv_profile = findViewById(R.id.email_tv_profile);
        password_tv_profile = findViewById(R.id.password_tv_profile);
        number_tv_profile = findViewById(R.id.number_tv_profile);
        country_tv_profile = findViewById(R.id.country_tv_profile);
        show_coin_profile = findViewById(R.id.show_coin_profile);
        progressBar_coin_profile = findViewById(R.id.progressBar_coin_profile);
        logout_btn = findViewById(R.id.logout_btn);


        // If the extra is missing, getStringExtra returns null and the view shows nothing, so the
        // lookup below appends an empty email to the base URL.
        String email = getIntent().getStringExtra("Email_id");
        email_tv_profile.setText(email);


        logout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are written with commit, which blocks until the write finishes, so
                // they are stored before the login screen starts.
                BTN_VISIBLE_INVISIBLE();
                Logout();
                startActivity(new Intent(profile.this,login.class));
                // finish removes this screen, so pressing Back from login does not return to the
                // logged-out profile.
                finish();
            }
        });




        jsonparse();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue created in jsonparse so it dispatches nothing after the screen is gone.
        // onCreate always calls jsonparse, so mQueue is set by the time this runs.
        mQueue.stop();
        super.onDestroy();
    }

    private void jsonparse() {
        String api = getResources().getString(R.string.Get_Data_Email_Url) + Uri.encode(email_tv_profile.getText().toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                api, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = response.getJSONArray("result");
                    // Each row writes into the same views, so if the server returns several rows
                    // the last one is shown. An empty array leaves the progress bar showing.
                    for (int index = 0;index<array.length();index++){
                        JSONObject object = array.getJSONObject(index);
                        int coin = object.getInt("coin");
                        String id = object.getString("id");
                        String name = object.getString("name");
                        String email = object.getString("email");
                        String password = object.getString("password");
                        String mobile = object.getString("mobile");
                        String country = object.getString("country");


                        name_tv_profile.setText(name);
                        email_tv_profile.setText(email);
                        password_tv_profile.setText(password);
                        number_tv_profile.setText(mobile);
                        country_tv_profile.setText(country);

                        show_coin_profile.setText(String.valueOf(coin));

                        progressBar_coin_profile.setVisibility(View.GONE);
                        show_coin_profile.setVisibility(View.VISIBLE);

                    }
                } catch (JSONException e) {
                    // All fields are read before any view is set, so a missing or mistyped field
                    // aborts that row without changing its views. The error is only logged.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(profile.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        mQueue = Volley.newRequestQueue(this);
        mQueue.add(request);
    }


    private void BTN_VISIBLE_INVISIBLE() {
        // Any other code that checks these flags must use the same file name and key for the "off"
        // value to be seen.
        SharedPreferences sharedPreferences = getSharedPreferences("com.renvito.spintoearn_click_btn",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("click_btn_status", "off");
        editor.commit();
    }

    private void Logout() {
        SharedPreferences sharedPreferences = getSharedPreferences("one_Tile_Login_com.renvito.spintoearn",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("login_status", "off");
        editor.commit();
    }

}
