/*
 * Opens a post's page in a WebView and credits the user's coins once the view reaches a target
 * URL. onCreate reads the post URLs and reward from intent extras and the stored email from
 * SharedPreferences. jsonparse then loads the account record into fields. On progress callbacks,
 * once the record is loaded and the current URL equals Post_main_open_url, Update_User_Data is
 * scheduled a single time after coin_add_time milliseconds, or 5000 if that is empty. The update
 * posts the full record with the reward added to the balance.
 */
package com.renvito.spintoearn;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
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

public class open_post_url extends AppCompatActivity {

    /**
     * Post_open_url is loaded first. Post_main_open_url is the exact URL that triggers the credit.
     */
    String Post_open_url ,Post_Title,Post_Dec,Post_main_open_url;
    /**
     * coin is the reward as integer text. coin_add_time is the delay in milliseconds as text, or
     * empty.
     */
    String coin,coin_add_time,email_id_main;
    /**
     * Filled by jsonparse. coin_main is assigned last, so a non-null value means the other fields
     * are set.
     */
    String id_main,name_main,email_main,password_main,mobile_main,country_main,refer_main,coin_main,post_image;
    WebView webView;
    ProgressBar progressBar;
    /**
     * Set before scheduling, so each activity instance schedules at most one credit.
     */
    boolean coin_update_posted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_post_url);

        webView =  findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        Post_Title = getIntent().getStringExtra("Post_Title");
        Post_Dec = getIntent().getStringExtra("Post_Dec");
        Post_open_url = getIntent().getStringExtra("Post_open_url");
        Post_main_open_url = getIntent().getStringExtra("Post_main_open_url");
        post_image = getIntent().getStringExtra("post_image");
        coin_add_time = getIntent().getStringExtra("coin_add_time");
        coin = getIntent().getStringExtra("coin");

        // getData must run first, because jsonparse builds its URL from email_id_main.
        getData();
        jsonparse();

        // The page starts loading while the account request is still running. Crediting waits for
        // both.
        webView.loadUrl(Post_open_url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(open_post_url.this,"Error Please Try Agna",Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Called repeatedly during loading. It goes on only when the record is loaded, no
                // credit is scheduled yet and the URL matches exactly; for example, a trailing
                // slash difference does not match.
                if(coin_main != null && !coin_update_posted && view.getUrl().equals(Post_main_open_url)){
                    coin_update_posted = true;
                    // An empty delay falls back to 5 seconds.
                    if (coin_add_time.equals("")){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Update_User_Data();
                            }
                        }, 5000);
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Update_User_Data();
                            }
                        }, Long.parseLong(coin_add_time));
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void getData(){
        SharedPreferences prefs = getSharedPreferences("com.renvito.spintoearn"+ "_saveEmailID", MODE_PRIVATE);
        // Reads the email saved under "saveemail", with "0" when none is stored.
        email_id_main = prefs.getString("saveemail", String.valueOf(0));
    }

    private void jsonparse(){
        final ProgressDialog progressDialog = new ProgressDialog(open_post_url.this);
        // A modal dialog that the user cannot dismiss; it blocks until the response arrives.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        String Get_Data_Email = getResources().getString(R.string.Get_Data_Email_Url)+Uri.encode(email_id_main);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Get_Data_Email, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    JSONArray jsonArray = response.getJSONArray("result");
                    // An empty result is raised as a JSONException, so it takes the
                    // toast-and-finish path below.
                    if (jsonArray.length() == 0) {
                        throw new JSONException("User Not Found...");
                    }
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


                        // These assignments run only after every field read succeeds.
                        id_main=id;
                        name_main=name;
                        email_main=email;
                        password_main=password;
                        mobile_main=mobile;
                        country_main=country;
                        refer_main=refer;
                        coin_main=String.valueOf(coin);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Shows the message, for example "User Not Found...", and closes the screen.
                    Toast.makeText(open_post_url.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error closes the screen, so no credit can be scheduled.
                Toast.makeText(open_post_url.this, error.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        });

        RequestQueue mQueue = Volley.newRequestQueue(this);
        mQueue.add(request);
    }

    /**
     * POSTs the account record with the coin total increased by the reward. The success response
     * is ignored.
     */
    private void Update_User_Data(){
        String Update_Data = getResources().getString(R.string.Update_Data_Url);

        // A balance of "100" and a reward of "20" post 120. Non-integer text throws
        // NumberFormatException.
        int full_coin = Integer.parseInt(coin_main) + Integer.parseInt(coin);

        StringRequest mStringRequest = new StringRequest(Request.Method.POST, Update_Data, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(open_post_url.this, error.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id",id_main);
                params.put("name",name_main);
                params.put("email",email_main);
                params.put("password",password_main);
                params.put("mobile",mobile_main);
                params.put("refer",refer_main);
                params.put("coin",String.valueOf(full_coin));
                params.put("country",country_main);

                return params;
            }
        };

        // A fresh queue is created for this single request.
        RequestQueue mRequestQueue = Volley.newRequestQueue(this);

        // Add the request to the RequestQueue.
        mRequestQueue.add(mStringRequest);
    }
}
