/*
 * Feeds a RecyclerView from a list of App_Download_Model entries, inflating
 * install_and_earn_layout for each row and handing its views to App_Download_ViewHolder. Binding
 * reads five values from the entry at the row's position: title, icon URL, download URL, package
 * name and coin amount. It shows the title and coin amount and has Glide load the icon. Tapping a
 * row starts the app_download activity with all five values as extras. The field refers to the
 * caller's list itself, so the row count follows what that list holds when RecyclerView asks.
 */
package com.renvito.spintoearn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class App_Download_Adapter extends RecyclerView.Adapter<App_Download_ViewHolder> {
    /**
     * Used both for Glide loading and for starting the activity on a row tap.
     */
    Context context;
    List<App_Download_Model> app_download_model;

    public App_Download_Adapter(Context context,List<App_Download_Model> app_download_model) {
        this.context = context;
        this.app_download_model = app_download_model;
    }

    @NonNull
    @Override
    public App_Download_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, which requires
        // that.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.install_and_earn_layout,parent,false);
        return new App_Download_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull App_Download_ViewHolder holder, int position) {
        // The values go into final locals so the click listener below carries this row's data with
        // it instead of reading the list again at tap time.
        final String app_title = app_download_model.get(position).getApp_title();
        final String app_icon = app_download_model.get(position).getIcon_url();
        final String download_url = app_download_model.get(position).getDownload_url();
        final String package_name = app_download_model.get(position).getPackage_name();
        final String download_coin = app_download_model.get(position).getDownload_coin();


        //set data
        holder.show_app_title.setText(app_title);
        Glide.with(context).load(app_icon).into(holder.show_app_icon);
        // With a String argument String.valueOf returns the same text, except that a null coin
        // value shows as "null".
        holder.show_download_amount_tv.setText(String.valueOf(download_coin));


        //On Layout Click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value travels as a String extra under a fixed key; the started screen
                // receives the row's data only through these keys.
                Intent intent = new Intent(context,app_download.class);
                intent.putExtra ("app_title", app_title);
                intent.putExtra ("app_icon", app_icon);
                intent.putExtra ("download_url", download_url);
                intent.putExtra ("package_name", package_name);
                intent.putExtra ("download_coin", download_coin);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size at the moment RecyclerView asks.
        return app_download_model.size();
    }
}
