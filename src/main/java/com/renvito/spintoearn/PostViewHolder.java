/*
 * Holds the logo, title, description and coin-amount views of a row inflated by Post_Adapter,
 * looked up once here so that binding does not search the view tree each time.
 */
package com.renvito.spintoearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class PostViewHolder extends RecyclerView.ViewHolder {

    ImageView show_post_logo;
    TextView show_post_title,show_post_dec,show_completed_amount;

    public PostViewHolder(@NonNull View itemView) {
        super(itemView);
        show_post_logo = itemView.findViewById(R.id.show_post_logo);
        show_post_title = itemView.findViewById(R.id.show_post_title);
        show_post_dec = itemView.findViewById(R.id.show_post_dec);
        show_completed_amount = itemView.findViewById(R.id.show_completed_amount);
    }
}
