/*
 * Holds the views of one install-and-earn row, looked up by id once in the constructor so each
 * bind can set the title, coin amount and icon directly.
 */
package com.renvito.spintoearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class App_Download_ViewHolder extends RecyclerView.ViewHolder {
    TextView  show_app_title,show_download_amount_tv;
    ImageView show_app_icon;

    public App_Download_ViewHolder(@NonNull View itemView) {
        super(itemView);
        show_app_icon = itemView.findViewById(R.id.show_app_icon);
        show_app_title = itemView.findViewById(R.id.show_app_title);
        show_download_amount_tv = itemView.findViewById(R.id.show_download_amount_tv);
    }
}
