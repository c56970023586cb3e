/*
 * Shows a list of notification entries fetched from a server. onCreate wires a RecyclerView to
 * Notification_Adapter over imageList, shows a progress bar and calls show(). show POSTs to the
 * notification URL; when "success" is "1", each element of "data" becomes a Notification_Model
 * appended to the shared list. The list then replaces the progress bar. A network error sends the
 * user to home and finishes every activity in the task.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class notifications extends AppCompatActivity {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    Notification_Adapter myAdapter;
    /**
     * The adapter holds this same list, so appending to it and notifying updates the display.
     */
    List<Notification_Model> imageList;
    /**
     * Holds the most recently built item.
     */
    Notification_Model modelImage;
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        progressbar = findViewById(R.id.progressbar);
        recyclerView =  findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        imageList = new ArrayList<>();
        myAdapter = new Notification_Adapter(this,imageList);

        recyclerView.setAdapter(myAdapter);

        // The list stays hidden until the response arrives.
        progressbar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        show();
    }

    public void show(){
        // A POST with no parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Notification_url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    //converting the string to a json object
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("success");
                    // "data" is read before the state check, so a response without it throws and
                    // adds nothing, whatever "success" holds.
                    JSONArray array = jsonObject.getJSONArray("data");

                    // Items are added only when the state is "1".
                    if(state.equals("1")){
                        //traversing through all the object
                        for (int i = 0; i < array.length(); i++) {
                            //getting notification object from json array
                            JSONObject jsonobject = array.getJSONObject(i);
                            String id = jsonobject.getString("id");
                            String imageUrl = jsonobject.getString("imageUrl");
                            String openUrl = jsonobject.getString("openUrl");
                            String title = jsonobject.getString("title");
                            String dec = jsonobject.getString("dec");
                            // All five keys are required. A missing one stops the loop, but items
                            // added before it stay.
                            modelImage = new Notification_Model(id,imageUrl,openUrl,title,dec);
                            imageList.add(modelImage);
                            // Notifies after each append, refreshing the whole list every time.
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the try, so the spinner is hidden even on a parse error or a
                // state other than "1", which leaves the list possibly empty.
                progressbar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //displaying the error in toast if occurrs
                Toast.makeText(notifications.this, "Error " + error.getMessage(), Toast.LENGTH_LONG).show();
                Intent i = new Intent(notifications.this, home.class);
                startActivity(i);
                // finishAffinity closes this activity and the ones below it in the task, leaving
                // home on top.
                finishAffinity();
            }
        });

        // request queue
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
