/*
 * Shows Post_Model entries as rows inflated from custom_signin_layout, with the image loaded
 * through Glide and the title, description and coin amount as text. A tap starts open_post_url and
 * passes seven post fields as string extras whose keys match the getter names, so the receiving
 * activity must read those exact keys. The id field is neither shown nor passed.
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

public class Post_Adapter extends RecyclerView.Adapter<PostViewHolder> {

    Context context;
    List<Post_Model> post_model;
    public Post_Adapter(Context context,List<Post_Model> post_model) {
        this.context = context;
        this.post_model = post_model;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain the four ids that PostViewHolder looks up, or those fields stay
        // null.
        View view =     LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_signin_layout,parent,false);

        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {

        // Copied into final locals so the anonymous click listener captures the bind-time values
        // instead of reading the list later.
        final String Post_Title = post_model.get(position).getPost_Title();
        final String Post_Dec = post_model.get(position).getPost_Dec();
        final String Post_open_url = post_model.get(position).getPost_open_url();
        final String Post_main_open_url = post_model.get(position).getPost_main_open_url();
        final String post_image = post_model.get(position).getPost_image();
        final String coin_add_time = post_model.get(position).getCoin_add_time();
        final String coin = post_model.get(position).getCoin();

        Glide
                .with(context)
                .load(post_image)
                .into(holder.show_post_logo);

        holder.show_post_title.setText(Post_Title);
        holder.show_post_dec.setText(Post_Dec);
        // String.valueOf on a String reference yields the text "null" when coin is null, instead
        // of throwing.
        holder.show_completed_amount.setText(String.valueOf(coin));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,open_post_url.class);
                intent.putExtra("Post_Title",Post_Title);
                intent.putExtra("Post_Dec",Post_Dec);
                intent.putExtra("Post_open_url",Post_open_url);
                intent.putExtra("Post_main_open_url",Post_main_open_url);
                intent.putExtra("post_image",post_image);
                intent.putExtra("coin_add_time",coin_add_time);
                intent.putExtra("coin",coin);

                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return post_model.size();
    }
}
