/*
 * Lets the user pick a payout method and a coin bundle, checks the balance, and hands off to a
 * separate redeem screen. onCreate binds the views, shows the paytm panel by default and copies
 * the "Email_id" extra into the email view. It then calls jsonparse, which loads the account by
 * that email and fills the detail views and the coin count. The two tab buttons toggle which panel
 * and selection marker are visible. Each bundle button compares the displayed coin count with its
 * bundle size. If the balance is enough, it starts paypal_redeem or paytm_redeem with the email
 * and amount as string extras; otherwise it shows the error overlay, which ok_btn hides again.
 */
package com.renvito.spintoearn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class redeem extends AppCompatActivity {

    /**
     * These views double as state: the bundle handlers read the balance from show_coin_spin_tv and
     * the email from email_tv_email rather than from separate fields.
     */
    TextView email_tv_email,id_tv,name_tv,
            mobile_tv,password_tv,refer_tv,
            country_tv,show_coin_spin_tv;

    ImageView paypal_redeem_btn,paytm_redeem_btn;
    ConstraintLayout paytm_layout;
    RequestQueue mQueue;
    /**
     * These are the selection markers under the two tab buttons. Each tab handler sets one of them
     * VISIBLE and the other GONE.
     */
    View paytm_redeem_select,paypal_redeem_select;
    ScrollView paytm_redeem_layout_main,paypal_redeem_layout_main;
    /**
     * Together these form the error overlay. Both are shown when a balance check fails and both
     * are hidden by ok_btn.
     */
    LinearLayout show_error_layout_alpha;
    RelativeLayout show_error_result_layout;
    Button ok_btn;
    /**
     * Bundle buttons for the paypal panel, judged by the amounts their handlers send: 20000,
     * 50000, 100000, 200000 and 400000 coins.
     */
    ConstraintLayout tonty_coin_redeem_paypal,fivety_coin_redeem_paypal,
            one_leck_coin_redeem_paypal,tow_leck_coin_redeem_paypal,
            fore_leck_coin_redeem_paypal;

    /**
     * The same five bundles for the paytm panel. They differ from the paypal set only in the
     * activity they start.
     */
    ConstraintLayout tonty_coin_redeem_paytm,fivety_coin_redeem_paytm,
            one_leck_coin_redeem_paytm,tow_leck_coin_redeem_paytm,
            fore_leck_coin_redeem_paytm;

    ProgressBar progressBar_coin_spin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);

        paytm_layout = findViewById(R.id.paytm_layout);
        paytm_redeem_btn = findViewById(R.id.paytm_redeem_btn);
        paypal_redeem_btn = findViewById(R.id.paypal_redeem_btn);
        paypal_redeem_select = findViewById(R.id.paypal_redeem_select);
        paytm_redeem_select = findViewById(R.id.paytm_redeem_select);
        paypal_redeem_layout_main = findViewById(R.id.paypal_redeem_layout_main);
        paytm_redeem_layout_main = findViewById(R.id.paytm_redeem_layout_main);
        show_error_layout_alpha = findViewById(R.id.show_error_layout_alpha);
        show_error_result_layout= findViewById(R.id.show_error_result_layout);
        ok_btn = findViewById(R.id.ok_btn);


        tonty_coin_redeem_paypal = findViewById(R.id.tonty_coin_redeem_paypal);
        fivety_coin_redeem_paypal = findViewById(R.id.fivety_coin_redeem_paypal);
        one_leck_coin_redeem_paypal = findViewById(R.id.one_leck_coin_redeem_paypal);
        tow_leck_coin_redeem_paypal = findViewById(R.id.tow_leck_coin_redeem_paypal);
        fore_leck_coin_redeem_paypal = findViewById(R.id.fore_leck_coin_redeem_paypal);

        tonty_coin_redeem_paytm = findViewById(R.id.tonty_coin_redeem_paytm);
        fivety_coin_redeem_paytm = findViewById(R.id.fivety_coin_redeem_paytm);
        one_leck_coin_redeem_paytm = findViewById(R.id.one_leck_coin_redeem_paytm);
        tow_leck_coin_redeem_paytm = findViewById(R.id.tow_leck_coin_redeem_paytm);
        fore_leck_coin_redeem_paytm = findViewById(R.id.fore_leck_coin_redeem_paytm);


        id_tv = findViewById(R.id.id);
        name_tv = findViewById(R.id.name);
        email_tv_email= findViewById(R.id.email);
        password_tv = findViewById(R.id.password);
        mobile_tv = findViewById(R.id.mobile);
        country_tv = findViewById(R.id.country);
        refer_tv = findViewById(R.id.refer);

        // These field names differ from their ids (progressBar_coin_home, show_coin_home_tv), so
        // search the layout by id, not by field name.
        progressBar_coin_spin = findViewById(R.id.progressBar_coin_home);
        show_coin_spin_tv = findViewById(R.id.show_coin_home_tv);

        // The paytm panel is the default. jsonparse may switch to paypal once the account's
        // country is known.
        paytm_redeem_select.setVisibility(View.VISIBLE);
        paypal_redeem_select.setVisibility(View.GONE);

        paytm_redeem_layout_main.setVisibility(View.VISIBLE);
        paypal_redeem_layout_main.setVisibility(View.GONE);


        // This must run before jsonparse, which reads the lookup email back from this view.
        String email = getIntent().getStringExtra("Email_id");
        email_tv_email.setText(email);

        paytm_redeem_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytm_redeem_select.setVisibility(View.VISIBLE);
                paypal_redeem_select.setVisibility(View.GONE);

                paytm_redeem_layout_main.setVisibility(View.VISIBLE);
                paypal_redeem_layout_main.setVisibility(View.GONE);
            }
        });

        paypal_redeem_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paypal_redeem_select.setVisibility(View.VISIBLE);
                paytm_redeem_select.setVisibility(View.GONE);

                paytm_redeem_layout_main.setVisibility(View.GONE);
                paypal_redeem_layout_main.setVisibility(View.VISIBLE);
            }
        });


        // The request runs asynchronously. onCreate goes on registering the listeners below while
        // it is in flight, and the views fill in when the response is delivered on the main
        // thread.
        jsonparse();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_error_layout_alpha.setVisibility(View.GONE);
                show_error_result_layout.setVisibility(View.GONE);
            }
        });

        //redeem by paypal
        tonty_coin_redeem_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the balance back from the view that jsonparse filled. The test coin >
                // 19999 equals coin >= 20000, so a balance of exactly 20000 passes and 19999 shows
                // the error overlay.
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 19999){
                    Intent intent = new Intent(redeem.this,paypal_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    // The amount travels as a string extra, so the receiving screen has to read it
                    // as a string.
                    intent.putExtra("Redeem_coin","20000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        fivety_coin_redeem_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check for the 50000 bundle: a balance of 49999 fails and 50000 passes.
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 49999){
                    Intent intent = new Intent(redeem.this,paypal_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","50000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        one_leck_coin_redeem_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                // This bundle needs at least 100000 coins; 99999 shows the overlay.
                if (coin > 99999){
                    Intent intent = new Intent(redeem.this,paypal_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","100000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        tow_leck_coin_redeem_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                // This bundle needs at least 200000 coins.
                if (coin > 199999){
                    Intent intent = new Intent(redeem.this,paypal_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","200000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        fore_leck_coin_redeem_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                // This is the largest bundle: the balance must be at least 400000.
                if (coin > 399999){
                    Intent intent = new Intent(redeem.this,paypal_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","400000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }

            }
        });
        //END


        //redeem by paytm
        tonty_coin_redeem_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The paytm handlers repeat the paypal ones with the same thresholds and amounts;
                // only the target activity changes. A threshold change has to be made in both
                // sets.
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 19999){
                    Intent intent = new Intent(redeem.this,paytm_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","20000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        fivety_coin_redeem_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 49999){
                    Intent intent = new Intent(redeem.this,paytm_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","50000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        one_leck_coin_redeem_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 99999){
                    Intent intent = new Intent(redeem.this,paytm_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","100000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }
            }
        });


        tow_leck_coin_redeem_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 199999){
                    Intent intent = new Intent(redeem.this,paytm_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","200000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        fore_leck_coin_redeem_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int coin = Integer.parseInt(show_coin_spin_tv.getText().toString());
                if (coin > 399999){
                    Intent intent = new Intent(redeem.this,paytm_redeem.class);
                    intent.putExtra("Email_id",email_tv_email.getText().toString());
                    intent.putExtra("Redeem_coin","400000");
                    startActivity(intent);
                }else {
                    show_error_layout_alpha.setVisibility(View.VISIBLE);
                    show_error_result_layout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void jsonparse() {
        // The non-cancelable dialog covers the screen until the response or error arrives; both
        // paths dismiss it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        String api = getResources().getString(R.string.Get_Data_Email_Url) + Uri.encode(email_tv_email.getText().toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                api, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed first so the dialog closes whether the parsing below succeeds or
                // throws.
                dialog.dismiss();
                try {
                    JSONArray array = response.getJSONArray("result");
                    // An empty result means no account matched the email. Throwing here routes it
                    // to the same catch as malformed JSON, which shows "User Not Found..." and
                    // closes the screen.
                    if (array.length() == 0) {
                        throw new JSONException("User Not Found...");
                    }
                    // Each row overwrites the same views, so with several rows the last one is
                    // shown.
                    for (int index = 0;index<array.length();index++){
                        JSONObject object = array.getJSONObject(index);
                        int coin = object.getInt("coin");
                        String id = object.getString("id");
                        String name = object.getString("name");
                        String email = object.getString("email");
                        String password = object.getString("password");
                        String mobile = object.getString("mobile");
                        String country = object.getString("country");
                        String refer = object.getString("refer");

                        show_coin_spin_tv.setText(String.valueOf(coin));
                        id_tv.setText(id);
                        name_tv.setText(name);
                        email_tv_email.setText(email);
                        password_tv.setText(password);
                        mobile_tv.setText(mobile);
                        country_tv.setText(country);
                        refer_tv.setText(refer);

                        progressBar_coin_spin.setVisibility(View.GONE);
                        show_coin_spin_tv.setVisibility(View.VISIBLE);

                        // Compares the country text as the server sent it, case-sensitively. Any
                        // value other than exactly "India", such as "india", hides the paytm tab
                        // and switches to the paypal panel.
                        if (!country_tv.getText().toString().equals("India")){
                            paytm_layout.setVisibility(View.GONE);

                            paypal_redeem_select.setVisibility(View.VISIBLE);

                            paytm_redeem_layout_main.setVisibility(View.GONE);
                            paypal_redeem_layout_main.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    // The toast is queued before finish, so it still appears after this screen
                    // closes and the user is back on the previous one.
                    e.printStackTrace();
                    Toast.makeText(redeem.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure also closes the screen. dismiss still works after
                // finish because finish only schedules the teardown.
                Toast.makeText(redeem.this, error.getMessage(), Toast.LENGTH_LONG).show();
                finish();
                dialog.dismiss();
            }
        });

        // Volley.newRequestQueue creates and starts a queue bound to this activity, and add
        // schedules the request at once.
        mQueue = Volley.newRequestQueue(this);
        mQueue.add(request);
    }
}
