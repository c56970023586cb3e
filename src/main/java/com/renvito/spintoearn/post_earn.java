/*
 * Shows a list of posts picked by the user's country. On create, the screen reads the saved email
 * and asks a lookup endpoint for that account's record. For each entry in the reply's "result"
 * array, it posts to the endpoint for the matching country, or to a catch-all endpoint when no
 * name matches. Each country reply's "data" array becomes Post_Model entries, appended to one list
 * that backs the RecyclerView adapter, and the first entry swaps the progress bar for the list. A
 * failed lookup closes the screen, and a failed country request goes back to home.
 */
package com.renvito.spintoearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All methods share the views, the adapter and its backing list below. Every Volley callback runs
 * later on the main thread and writes into the same fields.
 */
public class post_earn extends AppCompatActivity {
    /**
     * Kept in a field so each country callback can make it visible once at least one post has been
     * added.
     */
    RecyclerView recyclerView;
    /**
     * Built once in onCreate over imageList. It must not be replaced later, or the callbacks would
     * notify an adapter that is no longer attached.
     */
    Post_Adapter myAdapter;
    /**
     * Hidden by the first successful item in any country reply. If no item ever arrives, it stays
     * on screen.
     */
    ProgressBar progressBar;
    /**
     * The same instance is passed to the adapter, so appending here and calling
     * notifyDataSetChanged is what shows new rows. Nothing clears it. Replies from several country
     * requests pile up in arrival order, duplicates included.
     */
    List<Post_Model> imageList;
    /**
     * Only ever holds the entry most recently appended, because every item in every reply
     * overwrites it just before adding it to imageList.
     */
    Post_Model modelImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with the ids recyclerView and progressBar. The two
        // findViewById calls that follow depend on them, and every callback later dereferences the
        // fields without a null check.
        setContentView(R.layout.activity_post_earn);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);

        // A LinearLayoutManager built with only a context lays the rows out in a single vertical
        // column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(post_earn.this);
        recyclerView.setLayoutManager(layoutManager);

        // The list has to exist before the adapter is built on it. The adapter then reads the very
        // list that the callbacks append to.
        imageList = new ArrayList<>();
        // The adapter is attached before any request is queued, so rows added by a fast reply have
        // somewhere to go.
        myAdapter=new Post_Adapter(post_earn.this, imageList);
        recyclerView.setAdapter(myAdapter);


        // Order matters here. getData fills email_id_main, which jsonparse appends to the lookup
        // URL, so swapping these calls would build the URL before the email is read.
        getData();
        jsonparse();

    }

    /**
     * Set only by getData. It holds the stored address, or "0" when none was saved. jsonparse
     * reads it once when it builds the URL.
     */
    String email_id_main;
    //Getting app email id
    public void getData() { // read the saved email from shared preferences
        // The preferences file name and the "saveemail" key must match whatever screen stores the
        // address, or the default below is used. MODE_PRIVATE limits the file to this app.
        SharedPreferences pref = getSharedPreferences("com.renvito.spintoearn_saveEmailID", MODE_PRIVATE);
        // With no saved entry the value is the text "0". It is still encoded and sent, so the
        // lookup is made with "0" instead of an address and the screen relies on the server's
        // reply.
        email_id_main = pref.getString("saveemail", "0");
    }

    private void jsonparse(){ // fetching user country
        // The email is encoded and appended to the end of the Get_Data_Email_Url resource, so that
        // resource has to end exactly where the address belongs.
        String url = getResources().getString(R.string.Get_Data_Email_Url) + Uri.encode(email_id_main);
        // A GET with a null body; the email travels only in the URL. The listener receives the
        // reply already parsed as a JSONObject, so a body that is not a JSON object goes to the
        // error listener and never reaches onResponse.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any JSONException raised anywhere in this block goes to the catch below. That
                // includes a missing "result" array, a non-object element, or a bad "coin" or
                // "country" field, and the screen then closes.
                try {
                    // The reply must be a JSON object holding a "result" array. If it is missing,
                    // no post request follows; the message is shown and the screen closes, as when
                    // the lookup fails.
                    JSONArray js = response.getJSONArray("result");
                    // One country request is queued per element. With two elements, say "India"
                    // and "Japan", both requests run and both sets of posts are appended to the
                    // same list. An empty array queues nothing, so the progress bar stays and the
                    // list stays hidden.
                    for(int i = 0; i<js.length(); i++){
                        JSONObject jsonObject = js.getJSONObject(i);
                        // getInt requires the "coin" key and a value that converts to an int.
                        // Otherwise it throws and the whole lookup is treated as failed, even
                        // though the country field might have been fine.
                        int coin = jsonObject.getInt("coin");
                        // The comparisons that follow are exact and case-sensitive. "india" or
                        // "India " with a trailing space matches no branch and falls through to
                        // All_Country_Sarve.
                        String country = jsonObject.getString("country");

                        //Check user country and run a Service according to country
                        if(country.equals("Australia")) {
                            // Each branch only queues a request and returns at once. The posts
                            // arrive later through that method's own listener, after this loop has
                            // finished.
                            Australia_Sarve();
                        }else if(country.equals("Brazil")) {
                            Brazil_Sarve();
                        }else if(country.equals("Canada")) {
                            Canada_Sarve();
                        }else if(country.equals("Chile")) {
                            Chile_Sarve();
                        }else if(country.equals("Finland")) {
                            Finland_Sarve();
                        }else if(country.equals("Germany")) {
                            Germany_Sarve();
                        }else if(country.equals("Greece")) {
                            Greece_Sarve();
                        }else if(country.equals("India")) {
                            India_Sarve();
                        }else if(country.equals("Iceland")) {
                            Iceland_Sarve();
                        }else if(country.equals("Ireland")) {
                            Ireland_Sarve();
                        }else if(country.equals("Italy")) {
                            Italy_Sarve();
                        }else if(country.equals("Jamaica")) {
                            Jamaica_Sarve();
                        }else if(country.equals("Japan")) {
                            Japan_Sarve();
                        }else if(country.equals("Lebanon")) {
                            Lebanon_Sarve();
                        }else if(country.equals("Marshall Islands")) {
                            // The lookup must send "Marshall Islands" with two l's. This branch
                            // calls the method spelled Marshal_islands_Sarve.
                            Marshal_islands_Sarve();
                        }else if(country.equals("New Zealand")) {
                            New_Zealand_Sarve();
                        }else if(country.equals("Norway")) {
                            Norway_Sarve();
                        }else if(country.equals("Portugal")) {
                            Portugal_Sarve();
                        }else if(country.equals("Spain")) {
                            Spain_Sarve();
                        }else if(country.equals("Sweden")) {
                            Sweden_Sarve();
                        }else if(country.equals("Switzerland")) {
                            Switzerland_Sarve();
                        }else if(country.equals("The Dominican Republic")) {
                            // Only the full text "The Dominican Republic" with the leading article
                            // matches. "Dominican Republic" alone goes to the catch-all endpoint.
                            The_Dominican_Republic_Sarve();
                        }else if(country.equals("Turkey")) {
                            Turkey_Sarve();
                        }else if(country.equals("United Kingdom")) {
                            United_Kingdom_Sarve();
                        }else if(country.equals("United States")) {
                            United_States_Sarve();
                        }
                        else if(country.equals("Hungary")) {
                            // The value "Hungary" routes to hungry_Sarve, and "Russia" in the next
                            // branch routes to russian_Sarve. These are the method names to look
                            // for when tracing these two countries.
                            hungry_Sarve();
                        }else if(country.equals("Russia")) {
                            russian_Sarve();
                        }else {
                            //Running by default service
                            All_Country_Sarve();
                        }
                    }
                } catch (JSONException e) {
                    // The trace is printed for debugging, and the exception's message is also
                    // shown to the user below.
                    e.printStackTrace();
                    Toast.makeText(post_earn.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity. No home screen is started first, unlike the country
                    // error paths, so a failed lookup can leave the user outside the app.
                    finishAffinity();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on network failures, timeouts, HTTP error codes and replies that are not
                // a JSON object. The toast shows Volley's message for that error.
                Toast.makeText(post_earn.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                // Closes the screen the same way as a JSON failure, so a lookup that never answers
                // properly never shows any posts.
                finishAffinity();
            }
        });
        // A new request queue is created for each call. Each country method below also makes its
        // own, so one screen load starts at least two queues.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Fallback for any country string that no branch in jsonparse matches. It posts to the
     * All_Country_Sarve resource URL and turns the reply into list rows. Every per-country method
     * below repeats this exact handling, with only the resource key changed.
     */
    public void All_Country_Sarve(){// Get Access data for all country
        // A POST with no parameters or headers added, so the server can tell requests apart only
        // by the URL taken from the string resource. The reply is delivered as raw text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.All_Country_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A JSON error thrown at any step inside stops the loop. Items already appended
                // stay in the list, and nothing after the failing item is added.
                try {
                    // The raw reply must be a JSON object. An array or plain text throws here,
                    // before any row is added.
                    JSONObject jsonObject = new JSONObject(response);
                    // The object must hold a "data" array. A missing key or a non-array value
                    // throws, and the screen keeps showing the progress bar.
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    // Each element becomes one row, in the order the server sent them. For
                    // example, three elements give three new rows after any rows already in the
                    // list.
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        // All eight keys below are required. getString throws on a missing key,
                        // but it turns a number into its text, so an id sent as 12 becomes "12".
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        // The per-post coin is kept as text here, while the lookup in jsonparse
                        // reads its own "coin" as an int. Post_Model receives it as a String.
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        // The arguments must stay in the constructor's order: id, title,
                        // description, the two URLs, image, coin_add_time, coin. Swapping two
                        // strings would compile and show the wrong fields.
                        imageList.add(modelImage);
                        // notifyDataSetChanged is called once per item and rebinds the whole list
                        // each time. With three items the adapter is refreshed three times, and
                        // the last refresh shows all three.
                        myAdapter.notifyDataSetChanged();
                        // Setting the same visibility again on later items does nothing new. The
                        // swap from progress bar to list happens on the first item that parses
                        // fully.
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Only a stack trace is printed, with no toast or navigation. If the first
                    // item fails, the user keeps seeing the progress bar.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The "Error " prefix and the long duration tell this failure apart from the
                // lookup failure's short toast.
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                // Home is started before the stack is cleared, so the user lands on the home
                // screen rather than leaving the app.
                startActivity(new Intent(post_earn.this, home.class));
                // With several country requests running, any single failure starts home and closes
                // this screen, even if another request already filled the list.
                finishAffinity();
            }
        }
        );
        // Another fresh queue for this single request. Its reply comes back on the main thread,
        // which is why the listener can touch views directly.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued from jsonparse only when "country" is exactly "Australia". It uses the
     * Australia_Sarve string resource as the endpoint and otherwise parses, appends and fails just
     * like All_Country_Sarve.
     */
    public void Australia_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Australia_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If the body is not a JSON object, this constructor throws before anything is
                    // added. The progress bar stays up and only a trace is printed.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                // Closes this screen and the ones below it after starting home. The toast above
                // has already been queued and still shows after the activity is gone.
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Brazil". If the lookup's "result" array names Brazil twice,
     * this request runs twice and every Brazil post appears twice, because nothing compares ids.
     */
    public void Brazil_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Brazil_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    // An empty "data" array skips the loop entirely. The list stays hidden unless
                    // another country request in the same load adds rows.
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Canada". Its endpoint is the Canada_Sarve string resource,
     * and changing the reply format here means changing every sibling method the same way.
     */
    public void Canada_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Canada_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        // The coin text is passed on unchanged. A value such as 5 arrives as "5",
                        // and a JSON null comes back as text rather than throwing.
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Chile". The reply goes through the same data-array parsing
     * as the catch-all method, with the Chile_Sarve resource as its URL.
     */
    public void Chile_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Chile_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        // Rows from this reply are appended after any rows already added by an
                        // earlier reply, because imageList is shared and never cleared.
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Finland". A failure here starts home and closes this
     * screen, regardless of what other requests from the same lookup have shown.
     */
    public void Finland_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Finland_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        // getJSONObject throws if an element of "data" is not an object, for
                        // example a bare string. Earlier elements remain in the list.
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Germany". The method sends a POST with no body, so the
     * Germany_Sarve resource URL alone decides what comes back.
     */
    public void Germany_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Germany_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        // Refreshes the entire adapter after each item. For a reply of ten posts
                        // that means ten full rebinds, the last one showing all ten.
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Greece". It parses the reply exactly as the catch-all does,
     * with Greece_Sarve as the endpoint resource.
     */
    public void Greece_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Greece_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        // The last required key. If only "coin" is missing from an element, every
                        // earlier getString has already run, but no row is added for that element.
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "India". It uses the India_Sarve resource, and its rows join
     * the shared list like those of every other country request.
     */
    public void India_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.India_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        // The adapter sees the new row only because imageList is the very instance
                        // it was built with. Replacing imageList with a new list would break this.
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Iceland". Because jsonparse tests "India" before "Iceland",
     * order does not matter here: the equality tests are exact and cannot overlap.
     */
    public void Iceland_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Iceland_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        // Hiding the progress bar is tied to a parsed item, not to the reply. A
                        // reply whose items all fail to parse never hides it.
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Ireland". The Ireland_Sarve resource supplies the URL, and
     * its error path sends the user home like the rest.
     */
    public void Ireland_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Ireland_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        // Every element adds a new row. Resending the same posts in a later reply
                        // adds them again rather than updating the existing rows.
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Italy". The reply handling, including dropping the rest of
     * the items after the first bad one, matches the catch-all method.
     */
    public void Italy_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Italy_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                // The intent targets home explicitly and carries no extras, so home starts fresh
                // without any data from this screen.
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Jamaica". It posts to the Jamaica_Sarve resource and builds
     * one Post_Model per element of the reply's "data" array.
     */
    public void Jamaica_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Jamaica_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        // These calls run on the main thread because Volley delivers listener
                        // callbacks there by default, which makes the view changes allowed.
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Japan". Like every sibling, it creates its own queue, so
     * the request is independent of the lookup queue in jsonparse.
     */
    public void Japan_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Japan_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A parse failure here is silent for the user. Compare the lookup's catch
                    // block, which shows a toast and closes the screen.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Lebanon". It uses the Lebanon_Sarve resource URL and the
     * shared parsing and error handling.
     */
    public void Lebanon_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Lebanon_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Reached for the lookup value "Marshall Islands", spelled with two l's in jsonparse. The
     * endpoint comes from the resource named exactly Marshal_islands_Sarve.
     */
    public void Marshal_islands_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Marshal_islands_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        // Same full-list refresh as in the other methods. For a reply of two posts
                        // on top of three existing rows, the adapter shows five after the second
                        // call.
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "New Zealand", with the space. It posts to the
     * New_Zealand_Sarve resource.
     */
    public void New_Zealand_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.New_Zealand_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        // If an earlier country reply already hid the progress bar, this repeats
                        // the call with no visible effect.
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Norway". A network error or HTTP error code from the
     * Norway_Sarve endpoint takes the error listener below, not the JSON catch.
     */
    public void Norway_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Norway_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's error message can be empty for some failures, in which case the toast
                // shows little more than the "Error " prefix.
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Portugal". It posts to the Portugal_Sarve resource and
     * appends each parsed item to the shared list.
     */
    public void Portugal_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Portugal_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        // Rows stay in the list for the life of this activity. Only leaving the
                        // screen discards them, since nothing removes entries.
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Spain". The reply handling is a copy of All_Country_Sarve,
     * with the Spain_Sarve resource as the URL.
     */
    public void Spain_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Spain_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        // Read last, so a reply element with every key except "coin" still fails
                        // the whole element and stops the loop at that point.
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Sweden". Each call builds a new Volley queue before adding
     * the single request for the Sweden_Sarve endpoint.
     */
    public void Sweden_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Sweden_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        // Adding a row and then notifying is the required order. Notifying first
                        // would rebind without the new entry.
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Switzerland". It uses the Switzerland_Sarve resource and
     * the same eight required keys per post.
     */
    public void Switzerland_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Switzerland_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                // Runs after startActivity, so the newly started home screen is not among the
                // activities closed here.
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the full value "The Dominican Republic". The endpoint is the
     * The_Dominican_Republic_Sarve resource.
     */
    public void The_Dominican_Republic_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.The_Dominican_Republic_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        // The list becomes visible with the first fully parsed post from whichever
                        // country reply arrives first.
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "Turkey". Its reply follows the same data-array format and
     * is parsed the same way as every other country's.
     */
    public void Turkey_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Turkey_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        // An item added here sits after rows from any reply that arrived earlier.
                        // The order on screen follows arrival, not the order of the lookup's
                        // result entries.
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "United Kingdom". It posts to the United_Kingdom_Sarve
     * resource and appends the parsed posts.
     */
    public void United_Kingdom_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.United_Kingdom_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // After a failure partway through, the rows added so far stay visible and the
                    // rest of the reply is dropped without notice.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Queued only for the exact value "United States". The United_States_Sarve resource supplies
     * the URL, and the handling matches the catch-all method.
     */
    public void United_States_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.United_States_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        // Each call rebinds every row, including rows from other countries already
                        // in the shared list.
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Reached when the lookup sends "Hungary". The endpoint comes from the resource named
     * hungry_Sarve, matching this method's name.
     */
    public void hungry_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.hungry_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        // As in the other methods, this only takes effect the first time any reply
                        // produces a complete item.
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    /**
     * Reached when the lookup sends "Russia". It uses the resource named russian_Sarve and the
     * same reply handling as its siblings.
     */
    public void russian_Sarve(){// Get Access data for one country
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.russian_Sarve), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataRequest = jsonObject.getJSONArray("data") ;
                    for(int i =0; i<dataRequest.length();i++){
                        JSONObject jsonObject1 = dataRequest.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String Post_Title = jsonObject1.getString("Post_Title");
                        String Post_Dec = jsonObject1.getString("Post_Dec");
                        String Post_open_url = jsonObject1.getString("Post_open_url");
                        String Post_main_open_url = jsonObject1.getString("Post_main_open_url");
                        String post_image = jsonObject1.getString("post_image");
                        String coin_add_time = jsonObject1.getString("coin_add_time");
                        String coin = jsonObject1.getString("coin");

                        //-------------- Updating data into adapter---------
                        modelImage = new Post_Model(id, Post_Title, Post_Dec, Post_open_url, Post_main_open_url, post_image, coin_add_time,coin);
                        imageList.add(modelImage);
                        myAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(post_earn.this, "Error "+error.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(post_earn.this, home.class));
                // Ends the screen after starting home, the same as every other country request's
                // failure.
                finishAffinity();

            }
        }
        );
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }


    //action when press phone back button
    @Override
    public void onBackPressed() {
        // Back always opens home explicitly, whatever screen launched this one.
        startActivity(new Intent(post_earn.this, home.class));
        // Unlike the error paths, finish closes only this activity and leaves the others in the
        // task in place.
        finish();
    }

}
