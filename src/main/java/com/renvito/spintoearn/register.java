/*
 * Collects sign-up details and posts them as form parameters to the register URL from string
 * resources. The click handler checks name, email, password, mobile and country in that order and
 * marks only the first empty one. register runs only when all five are filled, and refer may stay
 * empty. register disables the button and shows the progress bar before sending, and both
 * callbacks hide the bar. A case-insensitive "Registered successfully" reply opens login and
 * finishes. Any other reply or error re-enables the button.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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

public class register extends AppCompatActivity {

    EditText name_et_register,email_et_register,password_et_register,
            mobile_et_register,country_et_register,refer_et_register;
    Button register_btn;
    ProgressBar progressBar_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        name_et_register = findViewById(R.id.name_et_register);
        email_et_register = findViewById(R.id.email_et_register);
        password_et_register = findViewById(R.id.password_et_register);
        mobile_et_register = findViewById(R.id.mobile_et_register);
        country_et_register = findViewById(R.id.country_et_register);
        refer_et_register = findViewById(R.id.refer_et_register);
        register_btn = findViewById(R.id.register_btn);
        progressBar_register = findViewById(R.id.progressBar_register);

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty tests for zero length only, so a field holding just spaces
                // passes.
                if (TextUtils.isEmpty(name_et_register.getText().toString())){
                    name_et_register.setError("Enter Name!");
                }else if (TextUtils.isEmpty(email_et_register.getText().toString())){
                    email_et_register.setError("Enter Email ID!");
                }else if (TextUtils.isEmpty(password_et_register.getText().toString())){
                    password_et_register.setError("Enter Password!");
                }else if (TextUtils.isEmpty(mobile_et_register.getText().toString())){
                    mobile_et_register.setError("Enter Mobile Number!");
                }else if (TextUtils.isEmpty(country_et_register.getText().toString())){
                    country_et_register.setError("Enter Country!");
                }else {

                    register();
                }
            }
        });
    }

    public void register()
    {

        // Disabling first keeps repeated taps from sending a second request while one is in
        // flight.
        register_btn.setEnabled(false);
        progressBar_register.setVisibility(View.VISIBLE);

        final String RegisterUrl = getResources().getString(R.string.Register_Url);

        StringRequest stringRequest= new StringRequest(Request.Method.POST, RegisterUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBar_register.setVisibility(View.GONE);

                        // The match ignores case but not spacing or extra text. A reply such as
                        // "Registered successfully." with a trailing period takes the else branch
                        // and is shown as a toast.
                        if (response.equalsIgnoreCase("Registered successfully")) {

                            Toast.makeText(register.this, "Registered Successfully. Please Login", Toast.LENGTH_SHORT).show();

                            startActivity(new Intent(register.this,login.class));
                            finish();

                        } else{
                            Toast.makeText(register.this, response, Toast.LENGTH_SHORT).show();
                            // Re-enabling lets the user correct the input and retry; the progress
                            // bar was already hidden above.
                            register_btn.setEnabled(true);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // error.getMessage() may be null, which makes the toast end in "null".
                        Toast.makeText(register.this, "Please Check Your Internet:) "+error.getMessage(), Toast.LENGTH_LONG).show();
                        register_btn.setEnabled(true);
                        progressBar_register.setVisibility(View.GONE);
                    }
                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String > params = new HashMap<>();
                params.put("name",name_et_register.getText().toString());
                params.put("email",email_et_register.getText().toString());
                params.put("password",password_et_register.getText().toString());
                params.put("mobile",mobile_et_register.getText().toString());
                params.put("country",country_et_register.getText().toString());
                params.put("refer",refer_et_register.getText().toString());
                return params;
            }
        };

        // Each registration attempt creates its own RequestQueue.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
