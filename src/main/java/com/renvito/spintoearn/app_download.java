/*
 * Presents one app to install, taken from the intent extras, and credits its download coins to the
 * signed-in user once the app is found on the device. getData reads the email saved by login,
 * jsonparse fetches that user's row into the string fields, and update posts the row back with the
 * coin total raised. A per-app SharedPreferences flag, set to on after a successful check,
 * disables the check button; onResume resets it to off when the package is gone. Calls must keep
 * this order: the email before the fetch, and the fetch before any update.
 */
package com.renvito.spintoearn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class app_download extends AppCompatActivity {

    ImageView show_app_icon_img;
    TextView show_app_title,show_download_coin;
    Button download_app_btn,check_install_btn;

    /**
     * Filled only by the response in jsonparse and sent back unchanged by update, except coin,
     * which update adds to.
     */
    String id_strting,coin_strting,name_strting,email_strting,password_strting,mobile_strting,refer_strting,country_strting;
    /**
     * Set by getData; it is the string "0" when login never saved an email.
     */
    String email_id_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_download);

        show_app_icon_img = findViewById(R.id.show_app_icon_img);
        show_app_title = findViewById(R.id.show_app_title);
        download_app_btn = findViewById(R.id.download_app_btn);
        check_install_btn = findViewById(R.id.check_install_btn);
        show_download_coin = findViewById(R.id.show_download_coin);

        final String app_title = getIntent().getStringExtra("app_title");
        final String app_icon = getIntent().getStringExtra("app_icon");
        final String download_url = getIntent().getStringExtra("download_url");
        final String package_name = getIntent().getStringExtra("package_name");
        final String download_coin = getIntent().getStringExtra("download_coin");

        show_app_title.setText(app_title);

        Glide.with(this)
                .load(app_icon)
                .into(show_app_icon_img);

        // download_coin is only displayed here; update reads the same extra again when crediting.
        show_download_coin.setText("6. Your App Download Coin "+download_coin);

        // getData must run first because jsonparse builds its URL from email_id_main.
        getData();
        jsonparse();

        download_app_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(download_url));
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(i);

            }
        });

        check_install_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reward is claimed only when the package is present. The preference file name
                // joins package name, the literal com.renvito.spintoearn and the title: package
                // a.b with title Foo gives file a.bcom.renvito.spintoearnFoo and key
                // Fooinstall_app.
                if(app_is_install(package_name)){

                    update();

                    SharedPreferences preferences = getSharedPreferences(package_name+"com.renvito.spintoearn"+app_title,MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // The flag is written as soon as the request is queued, independent of the
                    // server's reply, and enabel_btn reads it on each resume.
                    editor.putString(app_title+"install_app","on");
                    editor.commit();

                }else{

                    Toast.makeText(app_download.this, "Fast Install The App...", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * Runs on resume after enabel_btn. When the package is no longer installed, it overwrites the
     * flag with off and enables the button again.
     */
    public void uninstall_app(){

        final String app_title = getIntent().getStringExtra("app_title");
        final String package_name = getIntent().getStringExtra("package_name");

        if(!app_is_install(package_name)){

            SharedPreferences preferences = getSharedPreferences(package_name+"com.renvito.spintoearn"+app_title,MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(app_title+"install_app","off");
            editor.commit();

            check_install_btn.setEnabled(true);
            check_install_btn.setText("Check Install App");
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false; the
     * flag value 0 asks for no extra package details.
     */
    private boolean app_is_install(String pakagename){

        boolean app_installed = false;

        try {
            getPackageManager().getPackageInfo(pakagename,0);
            app_installed = true;
        }catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * A missing flag defaults to off, so an app that was never checked shows an enabled Check
     * Install App button.
     */
    public void enabel_btn(){

        final String app_title = getIntent().getStringExtra("app_title");
        final String package_name = getIntent().getStringExtra("package_name");

        SharedPreferences preferences = getSharedPreferences(package_name+"com.renvito.spintoearn"+app_title,MODE_PRIVATE);
        String get_Status = preferences.getString(app_title+"install_app","off");

        if(get_Status.equals("on")){

            check_install_btn.setEnabled(false);
            check_install_btn.setText("Fast Uninstall The App");

        }else{

            check_install_btn.setEnabled(true);
            check_install_btn.setText("Check Install App");

        }
    }

    public void getData()
    {
        SharedPreferences preferences = getSharedPreferences("com.renvito.spintoearn"+"_saveEmailID",MODE_PRIVATE);
        email_id_main = preferences.getString("saveemail",String.valueOf(0));
    }

    private void update(){

        // The dialog is dismissed in both the success and the error listener; setCancelable(false)
        // stops the user from closing it while the POST is in flight.
        final ProgressDialog pg = new ProgressDialog(app_download.this);
        pg.setMessage("Please Wait...");
        pg.show();
        pg.setCancelable(false);

        final String dwnCoin = getIntent().getStringExtra("download_coin");
        final String update_data_url = getResources().getString(R.string.Update_Data_Url);

        // Both values are parsed at call time. With a stored coin of 120 and a download_coin of
        // 30, the coin parameter becomes 150. coin_strting comes from the latest jsonparse
        // response.
        final int full_coin = Integer.parseInt(coin_strting) + Integer.parseInt(dwnCoin);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, update_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pg.dismiss();

                // Only the exact reply Data Updated counts as success; any other text shows Error.
                if (response.contentEquals("Data Updated")){

                    Toast.makeText(app_download.this, "Your Coin Added.", Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(app_download.this, home.class);
                    startActivity(intent);

                }else {

                    Toast.makeText(app_download.this, "Error", Toast.LENGTH_LONG).show();

                }

                // Runs after either branch and closes this screen, which leaves home on top when
                // the update succeeded.
                onBackPressed();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(app_download.this,error.getMessage(),Toast.LENGTH_SHORT).show();
                pg.dismiss();
            }
        }	)	{
            @Override
            protected Map<String, String>
            getParams()	throws	AuthFailureError {

                // Volley calls getParams when it builds the form body, so the fields hold whatever
                // jsonparse stored last; the whole user row is sent with only coin changed.
                Map<String, String> params = new HashMap<>();
                params.put("id",id_strting);
                params.put("name", name_strting);
                params.put("email", email_strting);
                params.put("password", password_strting);
                params.put("mobile", mobile_strting);
                params.put("refer", refer_strting);
                params.put("coin", String.valueOf(full_coin));
                params.put("country", country_strting);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }


    private void jsonparse() {

        // The saved email is URL-encoded and appended to the base URL taken from resources.
        final String getDataByEmailUrl = getResources().getString(R.string.Get_Data_Email_Url) + Uri.encode(email_id_main);

        final ProgressDialog pg = new ProgressDialog(this);
        pg.setCancelable(false);
        pg.setMessage("Please Wait...");
        pg.show();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, getDataByEmailUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pg.dismiss();
                try {
                    JSONArray jsonArray = response.getJSONArray("result");
                    // An empty result is turned into a JSONException so that the catch below
                    // handles it like malformed JSON: it shows a toast and finishes the activity.
                    if (jsonArray.length() == 0) {
                        throw new JSONException("User Not Found...");
                    }

                    // If several rows come back, each one overwrites the fields, so the last row
                    // wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        int id = jsonObject.getInt("id");
                        int coin = jsonObject.getInt("coin");
                        String name = jsonObject.getString("name");
                        String email = jsonObject.getString("email");
                        String password = jsonObject.getString("password");
                        String mobile = jsonObject.getString("mobile");
                        String refer = jsonObject.getString("refer");
                        String country = jsonObject.getString("country");

                        id_strting = String.valueOf(id);
                        coin_strting = String.valueOf(coin);
                        name_strting = name;
                        email_strting = email;
                        password_strting = password;
                        mobile_strting = mobile;
                        refer_strting = refer;
                        country_strting = country;
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(app_download.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               Toast.makeText(app_download.this,error.getMessage(),Toast.LENGTH_SHORT).show();
               finish();
               pg.dismiss();
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters here: enabel_btn sets the button from the stored flag, uninstall_app can
        // then override it, and jsonparse refreshes the coin total before another credit.
        enabel_btn();
        uninstall_app();
        jsonparse();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
