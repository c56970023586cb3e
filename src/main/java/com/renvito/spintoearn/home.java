/*
 * Acts as the start screen for a logged-in user. It checks the saved login flag, settles which
 * email to pass on, and wires seven buttons to open other screens with that email. It also fills
 * two lists from the network. onCreate gives both RecyclerViews an empty list and an adapter
 * before show_banner and show_apps queue their requests on mQueue. The Volley callbacks therefore
 * only append to those lists and notify.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class home extends AppCompatActivity {

    RecyclerView banner_recyclerView,app_download_recyclerView;
    Banner_Adapter banner_adapter;
    App_Download_Adapter app_download_adapter;
    List<Banner_Model> bannerList;
    List<App_Download_Model> appList;
    String email_id_main;
    RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences login_status = getSharedPreferences("one_Tile_Login_com.renvito.spintoearn",MODE_PRIVATE);
        // Any value but "on", including a missing key (default "off"), sends the user to login and
        // finishes. The return skips setContentView and the view lookups below.
        if (!login_status.getString("login_status","off").equals("on")){
            startActivity(new Intent(home.this,login.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_home);

        // An Email_id extra wins. Only when it is absent does the email come from the saved
        // preference, which falls back to the string "0" if nothing was saved.
        email_id_main = getIntent().getStringExtra("Email_id");
        if (email_id_main == null){
            SharedPreferences preferences = getSharedPreferences("com.renvito.spintoearn"+"_saveEmailID",MODE_PRIVATE);
            email_id_main = preferences.getString("saveemail",String.valueOf(0));
        }

        // Each listener reads email_id_main at click time, not now, so it forwards the email as it
        // stands when tapped.
        open(R.id.lucky_spin_btn,lucky_spin.class);
        open(R.id.post_earn_btn,post_earn.class);
        open(R.id.redeem_btn,redeem.class);
        open(R.id.profile_btn,profile.class);
        open(R.id.share_and_earn_btn,share_and_earn.class);
        open(R.id.notifications_btn,notifications.class);
        open(R.id.about_btn,about.class);

        banner_recyclerView = findViewById(R.id.banner_recyclerView);
        banner_recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // List and adapter share one ArrayList, so the response handler can add to bannerList and
        // just notify the adapter.
        bannerList = new ArrayList<>();
        banner_adapter = new Banner_Adapter(this,bannerList);
        banner_recyclerView.setAdapter(banner_adapter);

        app_download_recyclerView = findViewById(R.id.app_download_recyclerView);
        app_download_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appList = new ArrayList<>();
        app_download_adapter = new App_Download_Adapter(this,appList);
        app_download_recyclerView.setAdapter(app_download_adapter);

        // The queue must exist before show_banner and show_apps run, since load adds to mQueue
        // directly.
        mQueue = Volley.newRequestQueue(this);
        show_banner();
        show_apps();
    }

    /**
     * screen is final so the anonymous listener can capture it for the Intent built on each click.
     */
    private void open(int button_id, final Class<?> screen){
        findViewById(button_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(home.this,screen);
                intent.putExtra("Email_id",email_id_main);
                startActivity(intent);
            }
        });
    }

    /**
     * Expects an object whose data array holds id, open_url and image_url per entry, appended in
     * array order; a two-item array gives bannerList size 2. A missing key throws JSONException,
     * which is only printed. Entries added before the failure stay in the list, but the adapter is
     * not notified.
     */
    public void show_banner(){
        load(R.string.Banner_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonobject = array.getJSONObject(i);
                        String id = jsonobject.getString("id");
                        String open_url = jsonobject.getString("open_url");
                        String image_url = jsonobject.getString("image_url");
                        bannerList.add(new Banner_Model(id,open_url,image_url));
                    }
                    banner_adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern for apps: each data entry yields one App_Download_Model from five string
     * fields. Nothing is deduplicated, so a second call would append the same apps again.
     */
    public void show_apps(){
        load(R.string.App_Download_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonobject = array.getJSONObject(i);
                        String app_title = jsonobject.getString("app_title");
                        String icon_url = jsonobject.getString("icon_url");
                        String download_url = jsonobject.getString("download_url");
                        String package_name = jsonobject.getString("package_name");
                        String download_coin = jsonobject.getString("download_coin");
                        appList.add(new App_Download_Model(app_title,icon_url,download_url,package_name,download_coin));
                    }
                    app_download_adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts with no body parameters to the URL in the given string resource and hands the reply to
     * listener. On failure it toasts the VolleyError message, which reads "Error null" when the
     * error has no message.
     */
    private void load(int url_id, Response.Listener<String> listener){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(url_id), listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(home.this, "Error " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        mQueue.add(stringRequest);
    }
}
