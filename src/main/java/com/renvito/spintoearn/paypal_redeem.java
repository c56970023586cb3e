/*
 * Loads a user's coin balance and account fields by email, then runs a two-step withdrawal. First
 * it POSTs the entered name, payout id and requested coin count. Only if the server replies with
 * the exact success text does it POST the full account record back with the reduced balance. The
 * email comes from the launching Intent's "Email_id" extra and the coin count from its
 * "Redeem_coin" extra. The hidden TextViews filled by jsonparse are the state that update later
 * reads back, and the redeem button stays disabled until they are filled.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class paypal_redeem extends AppCompatActivity {

    /**
     * The first field holds the real name and the second the payout id; both are sent by redeem
     * and are locked while a request is in flight.
     */
    EditText name_et_paypal,email_et_paypal;
    Button redeem_paypal_btn,ok_btn_paypal;
    /**
     * The first spinner shows while the withdrawal request runs; the second shows until the
     * balance has been loaded.
     */
    ProgressBar progressBar_paypal_redeem,progressBar_coin_paypal;
    RequestQueue mQueue;
    /**
     * Copies of the account record filled by jsonparse; update reads them back to rebuild the full
     * record it posts, so their text must stay as the server returned it.
     */
    TextView id_tv,name_tv,email_tv,password_tv,mobile_tv,country_tv,refer_tv;
    /**
     * Holds the balance as decimal text, which update parses with Integer.parseInt.
     */
    TextView show_coin_paypal_tv;
    /**
     * Dimming overlay and success panel, made visible only after update gets a reply.
     */
    RelativeLayout show_black_alpha_layout;
    RelativeLayout set_success_layout_paypal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_redeem);

        name_et_paypal = findViewById(R.id.name_et_paypal);
        email_et_paypal = findViewById(R.id.email_et_paypal);
        progressBar_paypal_redeem = findViewById(R.id.progressBar_paypal_redeem);
        redeem_paypal_btn = findViewById(R.id.redeem_paypal_btn);

        id_tv = findViewById(R.id.id);
        name_tv = findViewById(R.id.name);
        email_tv = findViewById(R.id.email);
        password_tv = findViewById(R.id.password);
        mobile_tv =  findViewById(R.id.mobile);
        country_tv =  findViewById(R.id.country);
        refer_tv = findViewById(R.id.refer);

        progressBar_coin_paypal = findViewById(R.id.progressBar_coin_paypal);
        show_coin_paypal_tv = findViewById(R.id.show_coin_paypal_tv);
        show_black_alpha_layout = findViewById(R.id.show_black_alpha_layout);
        set_success_layout_paypal = findViewById(R.id.set_success_layout_paypal);
        ok_btn_paypal = findViewById(R.id.ok_btn_paypal);


        // Kept disabled until jsonparse has filled the account views, so redeem and update cannot
        // start with empty fields.
        redeem_paypal_btn.setEnabled(false);

        Intent intent = getIntent();
        // The email is the lookup key; jsonparse reads it back from email_tv, so it must be set
        // before that call.
        String email_address = intent.getStringExtra("Email_id");
        email_tv.setText(email_address);
        jsonparse();

        ok_btn_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing after starting home means pressing back does not return to this
                // completed screen.
                startActivity(new Intent(paypal_redeem.this, home.class));
                finish();

            }
        });

        redeem_paypal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is checked first, so if both fields are empty only the name error shows
                // and no request is sent.
                if (TextUtils.isEmpty(name_et_paypal.getText().toString())){
                    name_et_paypal.setError("Enter Real Name");
                }
                else if (TextUtils.isEmpty(email_et_paypal.getText().toString())){
                    email_et_paypal.setError("Enter PayPal ID");
                }
                else {
                    redeem();
                }

            }

        });

    }

    private void jsonparse() {

        String url = getResources().getString(R.string.Get_Data_Email_Url) + Uri.encode(email_tv.getText().toString());

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET
                ,
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A missing "result" key or any missing field in a row throws
                            // JSONException, which is handled below by closing the screen.
                            JSONArray jsonArray = response.getJSONArray("result");

                            // Each row overwrites the same views, so with several rows the last
                            // one wins; with an empty array nothing is shown and the button stays
                            // disabled.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonobject = jsonArray.getJSONObject(i);

                                int coin = jsonobject.getInt("coin");
                                String id = jsonobject.getString("id");
                                String name = jsonobject.getString("name");
                                String email = jsonobject.getString("email");
                                String password = jsonobject.getString("password");
                                String mobile = jsonobject.getString("mobile");
                                String country = jsonobject.getString("country");
                                String refer = jsonobject.getString("refer");

                                show_coin_paypal_tv.setText(String.valueOf(coin));
                                id_tv.setText(id);
                                name_tv.setText(name);
                                email_tv.setText(email);
                                password_tv.setText(password);
                                mobile_tv.setText(mobile);
                                country_tv.setText(country);
                                refer_tv.setText(refer);

                                // Swaps the loading spinner for the balance once a row has been
                                // applied.
                                progressBar_coin_paypal.setVisibility(View.GONE);
                                show_coin_paypal_tv.setVisibility(View.VISIBLE);

                                // enable the redeem button once the user data is loaded

                                redeem_paypal_btn.setEnabled(true);

                            }
                        } catch (JSONException e) {
                            // On a malformed reply the message is shown and the activity closes,
                            // so the user cannot redeem without account data.
                            e.printStackTrace();
                            Toast.makeText(paypal_redeem.this,e.getMessage(),Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                },
                new Response.ErrorListener(){


                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure also closes the screen.
                        Toast.makeText(paypal_redeem.this,error.getMessage(),Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
        // A new queue is created for this request and kept in mQueue.
        mQueue = Volley.newRequestQueue(this);
        mQueue.add(request);

    }

    /**
     * Writes the account back with the redeemed coins subtracted; it is called only from redeem's
     * success branch. For example, a balance of 500 with Redeem_coin "200" posts coin "300".
     */
    private void update() {

        String url = getResources().getString(R.string.Update_Data_Url);

        Intent intent = getIntent();
        String Coin = intent.getStringExtra("Redeem_coin");

        // Integer.parseInt throws NumberFormatException if the extra is absent or not a whole
        // number.
        int redeem_coin = Integer.parseInt(Coin);
        int get_coin = Integer.parseInt(show_coin_paypal_tv.getText().toString());

        int full_coin = get_coin - redeem_coin;

        email_et_paypal.setEnabled(false);
        name_et_paypal.setEnabled(false);

        // Volley calls getParams when it sends the request, so the body reflects the views' text
        // at that moment.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The reply body is not inspected; any successful reply shows the overlay
                        // with its OK button and keeps the form locked.
                        show_black_alpha_layout.setVisibility(View.VISIBLE);
                        set_success_layout_paypal.setVisibility(View.VISIBLE);
                        email_et_paypal.setEnabled(false);
                        name_et_paypal.setEnabled(false);
                        redeem_paypal_btn.setEnabled(false);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the error is shown and the screen closes.
                Toast.makeText(paypal_redeem.this,error.getMessage(),Toast.LENGTH_SHORT).show();
                finish();

                email_et_paypal.setEnabled(true);
                name_et_paypal.setEnabled(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Every account field is sent back as loaded, except coin, which carries the new
                // balance.
                params.put("id",id_tv.getText().toString());
                params.put("name",name_tv.getText().toString());
                params.put("email",email_tv.getText().toString());
                params.put("password",password_tv.getText().toString());
                params.put("mobile",mobile_tv.getText().toString());
                params.put("refer",refer_tv.getText().toString());
                params.put("country",country_tv.getText().toString());
                params.put("coin", String.valueOf(full_coin));
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }

    /**
     * First step of the withdrawal: it locks the form, posts the request and decides from the
     * reply text whether to continue to update.
     */
    private void redeem() {

        //disable button

        redeem_paypal_btn.setEnabled(false);

        //show progressBar
        progressBar_paypal_redeem.setVisibility(View.VISIBLE);
        // This label is restored to "Withdraw Now" on every failure path.
        redeem_paypal_btn.setText("Please Wait...");
        email_et_paypal.setEnabled(false);
        name_et_paypal.setEnabled(false);

        String url = getResources().getString(R.string.PayPal_Redeem_Url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only this exact text, ignoring case, counts as success. Any other body,
                        // such as a server error message, unlocks the form for a retry. On success
                        // the spinner and "Please Wait..." label remain while update runs.
                        if (response.equalsIgnoreCase("PayPal Redeem successfully" )) {

                            // The balance is written back only after the server accepts the
                            // withdrawal.
                            update();

                            redeem_paypal_btn.setEnabled(false);
                            email_et_paypal.setEnabled(false);
                            name_et_paypal.setEnabled(false);

                        }

                        else {

                            redeem_paypal_btn.setEnabled(true);

                            progressBar_paypal_redeem.setVisibility(View.GONE);
                            redeem_paypal_btn.setText("Withdraw Now");
                            email_et_paypal.setEnabled(true);
                            name_et_paypal.setEnabled(true);

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure restores the form so the user can try again.
                Toast.makeText(paypal_redeem.this,"Please Check Your Internet:) " + error.getMessage(),Toast.LENGTH_LONG).show();

                redeem_paypal_btn.setEnabled(true);
                progressBar_paypal_redeem.setVisibility(View.GONE);
                redeem_paypal_btn.setText("Withdraw Now");
                email_et_paypal.setEnabled(true);
                name_et_paypal.setEnabled(true);


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // The coin count comes from the Intent, not from the screen, and is re-serialised
                // after parsing, so "050" is sent as "50".
                Intent intent = getIntent();
                String Coin = intent.getStringExtra("Redeem_coin");
                int redeem_coin = Integer.parseInt(Coin);


                // The name and payout id are read from the input fields at send time.
                params.put("name",name_et_paypal.getText().toString());
                params.put("paypal_id",email_et_paypal.getText().toString());
                params.put("coin", String.valueOf(redeem_coin));
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }


}
