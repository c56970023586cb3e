/*
 * Shows the user's referral code, copies it to the clipboard on tap, and shares an invitation text
 * containing it through the system chooser. onCreate binds the two buttons, makes the window
 * fullscreen and wires the listeners. It then calls jsonparse, which looks up the account by the
 * "Email_id" extra and writes its "refer" field onto show_refer_code. Both listeners read the code
 * back from that button's text, so before the response arrives they use the layout's text. A parse
 * or network failure shows a toast and calls finishAffinity.
 */
package com.renvito.spintoearn;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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

public class share_and_earn extends AppCompatActivity {

    /**
     * show_refer_code both displays the code and is the tap target for copying it.
     */
    Button show_refer_code,refer_btn;
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_and_earn);

        show_refer_code = findViewById(R.id.show_refer_code);
        refer_btn = findViewById(R.id.refer_btn);

        // FLAG_FULLSCREEN hides the status bar for this window; setting it after setContentView
        // still applies.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        show_refer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "refer_code" is only the clip's label. The pasted text is the button's current
                // text.
                ClipData data = ClipData.newPlainText("refer_code",show_refer_code.getText().toString());
                clipboardManager.setPrimaryClip(data);
                Toast.makeText(share_and_earn.this, "Your Refer Code Clipped", Toast.LENGTH_SHORT).show();

            }
        });

        refer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The code is concatenated at click time, so the shared text carries whatever
                // value the server last wrote onto the button.
                String query = "Hi Check out new spin to earn money App!\n\n" +
                        "hi download new and bast and real spin to earn money app to earn daily RS.200-500 " +
                        "Rupees Daily \n\n" +
                        "And Use This Refer Code To Get 500 Coin Bones Free\n\n"+
                        "\nUse This Refer Code :- "+ show_refer_code.getText().toString()+"\n\n"+
                        "Install Now.....!\n\n" +
                        "Click To Download :- " +
                        "https://play.google.com/store/apps/details?id=com.renvito.spintoearn";
                intent.putExtra(Intent.EXTRA_TEXT,query);
                // createChooser makes the system show the app picker each time instead of using a
                // saved default.
                startActivity(Intent.createChooser(intent,"Share Using"));
            }
        });

        jsonparse();
    }

    private void jsonparse() {

        // Unlike profile and redeem, this screen takes the email straight from the intent rather
        // than reading it back from a view.
        String email = getIntent().getStringExtra("Email_id");
        String api = getResources().getString(R.string.Get_Data_Email_Url) + Uri.encode(email);

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait...");
        // setCancelable(false) after show still applies to the showing dialog, so Back cannot
        // dismiss it while the request runs.
        dialog.show();
        dialog.setCancelable(false);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                api, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    JSONArray array = response.getJSONArray("result");
                    // With several rows the last code is shown. With none, the button keeps its
                    // layout text.
                    for (int index = 0;index<array.length();index++){
                        JSONObject object = array.getJSONObject(index);
                        String refer = object.getString("refer");
                        show_refer_code.setText(refer);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(share_and_earn.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    // finishAffinity closes this activity and the activities below it in the task
                    // that share its affinity, not just this screen.
                    finishAffinity();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(share_and_earn.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                finishAffinity();
                dialog.dismiss();
            }
        });

        mQueue = Volley.newRequestQueue(this);
        mQueue.add(request);
    }
}
