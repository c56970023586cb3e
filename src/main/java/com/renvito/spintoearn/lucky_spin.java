/*
 * Runs a twelve-segment prize wheel that gives the user a limited number of spins per day and adds
 * each win to the coin balance stored on a server. On creation it reads or resets the daily spin
 * allowance kept in SharedPreferences and then loads the user's account record by email into text
 * views. A spin picks a random segment and the wheel animates to it. Its selection listener posts
 * the whole record with the raised coin total to an update endpoint and reloads the record. The
 * remaining-spin count lives both in spincount and in spin_limit_tv; savespin persists the text
 * view and getSpin restores only the field.
 */
package com.renvito.spintoearn;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class lucky_spin extends AppCompatActivity{

    /**
     * Segments in display order, so a random index maps straight to a segment. Each topText is
     * parsed as the coin prize, so it must be integer text.
     */
    List<LuckyItem> data = new ArrayList<>();
    Button spin_btn,ok_btn_spin;
    ProgressBar progressBar_coin_spin;
    TextView show_coin_spin_tv,show_spin_result_tv,spin_limit_tv;
    LinearLayout show_spin_result_layout_black;
    RelativeLayout show_spin_result_layout;
    /**
     * Remaining spins. It starts at 5, getSpin overwrites it from storage, and a successful update
     * lowers it by one.
     */
    private int spincount=5;
    /**
     * Hidden copies of the account fields filled by jsonparse. getParams reads them back, so an
     * update posts whatever record was last loaded.
     */
    TextView id_tv,name_tv,email_tv,password_tv,mobile_tv,country_tv,refer_tv;
    /**
     * Holds the email passed in the intent, which jsonparse uses as the lookup key.
     */
    TextView email_tv_email;
    /**
     * Replaced by a new queue on each jsonparse call.
     */
    RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_spin);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        spin_btn = findViewById(R.id.spin_btn);
        ok_btn_spin = findViewById(R.id.ok_btn_spin);
        progressBar_coin_spin = findViewById(R.id.progressBar_coin_spin);
        show_coin_spin_tv = findViewById(R.id.show_coin_spin_tv);
        show_spin_result_tv = findViewById(R.id.show_spin_result_tv);
        show_spin_result_layout_black = findViewById(R.id.show_spin_result_layout_black);
        show_spin_result_layout = findViewById(R.id.show_spin_result_layout);
        spin_limit_tv = findViewById(R.id.spin_limit_tv);

        id_tv = findViewById(R.id.id);
        name_tv = findViewById(R.id.name);
        email_tv = findViewById(R.id.email);
        password_tv = findViewById(R.id.password);
        mobile_tv = findViewById(R.id.mobile);
        country_tv = findViewById(R.id.country);
        refer_tv = findViewById(R.id.refer);

        email_tv_email = findViewById(R.id.email_tv);

        String email_id_main = getIntent().getStringExtra("Email_id");
        email_tv_email.setText(email_id_main);

        // Only the day of the month, 1 to 31, is stored and compared.
        int today = Calendar.getInstance().get(Calendar.DATE);

        // The default of 0 never equals a real day, so the first run always takes the reset
        // branch.
        SharedPreferences prefs = getSharedPreferences("com.renvito.spintoearn" + "_spin_daily_E", MODE_PRIVATE);
        int saved_day =  prefs.getInt("day", 0);
        // On the same day the stored count is restored into spincount. Otherwise today is recorded
        // and 5 is shown and persisted. setText must run before savespin, because savespin reads
        // the text view.
        if(saved_day==today){
            getSpin();
        }else{
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("day", today);
            editor.commit();
            spin_limit_tv.setText(String.valueOf(5));
            savespin();
        }

        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        // With touch disabled, the wheel turns only through the spin button.
        luckyWheelView.setTouchEnabled(false);


        // Twelve segments follow. Colors are ARGB ints, and topText holds the coin prize.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "12";
        luckyItem1.color = 0xffd32f2f;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "16";
        luckyItem2.color = 0xffc62828;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "11";
        luckyItem3.color = 0xffc2185b;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "17";
        luckyItem4.color = 0xffad1457;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "16";
        luckyItem5.color = 0xff512da8;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "18";
        luckyItem6.color = 0xff4527a0;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "19";
        luckyItem7.color = 0xff1976d2;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "11";
        luckyItem8.color = 0xff1565c0;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "17";
        luckyItem9.color = 0xffe64a19;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.topText = "18";
        luckyItem10.color = 0xffd84315;
        data.add(luckyItem10);


        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.topText = "24";
        luckyItem11.color = 0xff455a64;
        data.add(luckyItem11);


        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.topText = "12";
        luckyItem12.color = 0xff37474f;
        data.add(luckyItem12);


        //Set Data
        luckyWheelView.setData(data);
        //Set Round Rotate Spin
        luckyWheelView.setRound(3);

        // After a same-day restore this shows the stored count. After a reset spincount is still
        // its default of 5.
        spin_limit_tv.setText(String.valueOf(spincount));

        spin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked against the displayed text, not spincount. Zero or less
                // refuses the spin.
                if(Integer.parseInt(spin_limit_tv.getText().toString()) <= 0){
                    Toast.makeText(lucky_spin.this, "No More Spin Please Try To Next Day!", Toast.LENGTH_LONG).show();
                }else{
                    // Uniform over the twelve segments, so each has a 1 in 12 chance.
                    int index = getRandomIndex();
                    luckyWheelView.startLuckyWheelWithTargetIndex(index);
                    // Blocks further spins while the animation and update run. A successful
                    // jsonparse response re-enables the button.
                    spin_btn.setEnabled(false);
                    spin_btn.setText("Please Wait...");
                }
            }
        });

        // Fires with the index the wheel stopped on.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // For example, index 10 yields "24".
                String win_coin = data.get(index).topText;
                show_spin_result_layout.setVisibility(View.VISIBLE);
                show_spin_result_layout_black.setVisibility(View.VISIBLE);
                show_spin_result_tv.setText("Wow You Win "+win_coin+" Coin");
                // The reload runs asynchronously, so the total below uses the balance already on
                // screen.
                jsonparse();
                String Update_Data = getResources().getString(R.string.Update_Data_Url);

                // A shown balance of 100 and a win of "24" give 124. The server receives the
                // absolute total, not the increment.
                int full_coin = Integer.parseInt(show_coin_spin_tv.getText().toString()) + Integer.parseInt(data.get(index).topText);

                StringRequest mStringRequest = new StringRequest(Request.Method.POST, Update_Data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // On success the record is reloaded to show the new balance, with the
                        // progress bar visible until that response arrives. The lowered count
                        // reaches SharedPreferences only when that reload calls savespin.
                        jsonparse();
                        progressBar_coin_spin.setVisibility(View.VISIBLE);
                        show_coin_spin_tv.setVisibility(View.GONE);
                        spincount = spincount - 1;
                        spin_limit_tv.setText(String.valueOf(spincount));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the spin is not counted and the screen closes.
                        Toast.makeText(lucky_spin.this, error.getMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("id",id_tv.getText().toString());
                        params.put("name",name_tv.getText().toString());
                        params.put("email",email_tv.getText().toString());
                        params.put("password",password_tv.getText().toString());
                        params.put("mobile",mobile_tv.getText().toString());
                        params.put("refer",refer_tv.getText().toString());
                        params.put("coin",String.valueOf(full_coin));
                        params.put("country",country_tv.getText().toString());

                        return params;
                    }
                };

                // A fresh queue is created for each win.
                RequestQueue mRequestQueue = Volley.newRequestQueue(lucky_spin.this);

                // Add the request to the RequestQueue.
                mRequestQueue.add(mStringRequest);
            }
        });

        ok_btn_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the result overlay and its dark backdrop together.
                show_spin_result_layout.setVisibility(View.GONE);
                show_spin_result_layout_black.setVisibility(View.GONE);
            }
        });


        // Initial load of the account record, which also restores and saves the spin count.
        jsonparse();
    }

    private int getRandomIndex() {
        Random rand = new Random();
        // Returns 0 to size-1.
        return rand.nextInt(data.size());
    }

    private int getRandomRound() {
        Random rand = new Random();
        // nextInt(10) gives 0 to 9, so the result is 15 to 24.
        int i = rand.nextInt(10) + 15;
        return i;
    }

    /**
     * GETs the record by email. For each element of "result" it fills the views, reloads and
     * persists the spin count, shows the balance and enables the spin button. With several
     * elements the last one wins. An empty array changes nothing.
     */
    private void jsonparse(){


        // The email is percent-encoded before being appended, so "+" becomes "%2B".
        String Get_Data_Email = getResources().getString(R.string.Get_Data_Email_Url)+ Uri.encode(email_tv_email.getText().toString());
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Get_Data_Email, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);

                        // Every key is required. A missing or wrong-typed value throws
                        // JSONException before this element's views are set.
                        int coin = jsonobject.getInt("coin");
                        String id = jsonobject.getString("id");
                        String name = jsonobject.getString("name");
                        String email = jsonobject.getString("email");
                        String password = jsonobject.getString("password");
                        String mobile = jsonobject.getString("mobile");
                        String country = jsonobject.getString("country");
                        String refer = jsonobject.getString("refer");


                        show_coin_spin_tv.setText(String.valueOf(coin));
                        id_tv.setText(id);
                        name_tv.setText(name);
                        email_tv.setText(email);
                        password_tv.setText(password);
                        mobile_tv.setText(mobile);
                        country_tv.setText(country);
                        refer_tv.setText(refer);
                        // getSpin reloads the field from storage, then savespin stores the value
                        // currently in the text view.
                        getSpin();
                        savespin();



                        progressBar_coin_spin.setVisibility(View.GONE);
                        show_coin_spin_tv.setVisibility(View.VISIBLE);
                        spin_btn.setEnabled(true);
                        spin_btn.setText("Spin Now");
                    }


                } catch (JSONException e) {
                    // Parse errors are only logged, so the progress bar and button stay as they
                    // were.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error closes the screen.
                Toast.makeText(lucky_spin.this, error.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        });

        mQueue = Volley.newRequestQueue(this);
        mQueue.add(request);
    }

    private void savespin() {
        SharedPreferences prefs = getSharedPreferences("com.renvito.spintoearn"+ "_save_spin", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Integer.parseInt throws NumberFormatException if the text view holds no number.
        editor.putInt("Save_Spin", Integer.parseInt(spin_limit_tv.getText().toString()));
        editor.commit();
    }

    private void getSpin(){
        SharedPreferences prefs = getSharedPreferences("com.renvito.spintoearn" + "_save_spin", MODE_PRIVATE);
        // Defaults to 0 when nothing is stored. Only the field changes, not the text view.
        spincount =  prefs.getInt("Save_Spin", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this repeats the restore.
        getSpin();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Persists the displayed count when leaving by back.
        savespin();
    }

}
