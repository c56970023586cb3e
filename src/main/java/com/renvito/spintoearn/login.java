/*
 * Signs a user in. After checking that both fields are filled, it posts the email and password. A
 * reply of Logged in successfully, in any letter case, stores the email, sets a login flag and
 * opens home. The email goes into the _saveEmailID preferences under saveemail, where
 * app_download.getData reads it back. The login button is disabled while the request runs and is
 * enabled again on every failure path.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class login extends AppCompatActivity {

    TextView go_register_tv;
    EditText email_et_login,password_et_login;
    Button login_btn;

    ProgressBar progressBar_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Hides the status bar for this screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        go_register_tv = findViewById(R.id.go_register_tv);
        email_et_login = findViewById(R.id.email_et_login);
        password_et_login = findViewById(R.id.password_et_login);
        login_btn = findViewById(R.id.login_btn);

        progressBar_login = findViewById(R.id.progressBar_login);

        go_register_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(login.this,register.class);
                startActivity(i);
                // finish removes login from the back stack, so pressing back on register does not
                // return here.
                finish();
            }
        });

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks stop at the first empty field, so only one error shows at a time; text
                // made only of spaces passes TextUtils.isEmpty.
                if (TextUtils.isEmpty(email_et_login.getText().toString())){
                    email_et_login.setError("Enter Email ID!");
                }else if (TextUtils.isEmpty(password_et_login.getText().toString())){
                    password_et_login.setError("Enter Password!");
                }else {

                    login();
                }
            }
        });

    }

    public void login()
    {

        // Disabling the button first blocks duplicate requests from repeated taps until a listener
        // enables it again.
        login_btn.setEnabled(false);
        progressBar_login.setVisibility(View.VISIBLE);

        final String LoginUrl = getResources().getString(R.string.Login_Url);

        StringRequest stringRequest= new StringRequest(Request.Method.POST, LoginUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Any other body, including server error text, is treated as user not
                        // found.
                        if (response.equalsIgnoreCase("Logged in successfully")) {

                            saveData();

                            Toast.makeText(login.this, "Login Successfully", Toast.LENGTH_SHORT).show();
                            // The button stays disabled because the activity finishes right after
                            // starting home.
                            login_btn.setEnabled(false);
                            progressBar_login.setVisibility(View.GONE);

                            oneTime_Login();

                            Intent intent = new Intent(login.this,home.class);
                            // Passes the typed email to home as Email_id, in addition to the copy
                            // kept in preferences.
                            intent.putExtra("Email_id",email_et_login.getText().toString());
                            startActivity(intent);
                            finish();

                        } else{
                            Toast.makeText(login.this, "User Not Found. Try To Register:)", Toast.LENGTH_SHORT).show();
                            login_btn.setEnabled(true);

                            progressBar_login.setVisibility(View.GONE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(login.this, "Please Check Your Internet:) "+error.getMessage(), Toast.LENGTH_LONG).show();
                        login_btn.setEnabled(true);
                        progressBar_login.setVisibility(View.GONE);
                    }
                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Values are read from the fields when Volley builds the body and are posted as
                // the form parameters email and password.
                Map<String,String > params = new HashMap<>();
                params.put("email",email_et_login.getText().toString());
                params.put("password",password_et_login.getText().toString());
                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * The file name and the saveemail key must match app_download.getData, or that method falls
     * back to "0".
     */
    public void saveData()
    {

        SharedPreferences preferences = getSharedPreferences("com.renvito.spintoearn"+"_saveEmailID",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("saveemail",email_et_login.getText().toString());
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        editor.apply();
    }

    /**
     * commit writes synchronously before home starts; login_status set to on records that sign-in
     * succeeded.
     */
    private void oneTime_Login(){

        SharedPreferences preferences = getSharedPreferences("one_Tile_Login_com.renvito.spintoearn",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("login_status","on");
        editor.commit();
    }
}
