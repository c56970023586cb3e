/*
 * Fills a RecyclerView with Banner_Model entries, inflating custom_banner for each row and having
 * Glide load the entry's image URL into it. A tap on the image looks up the entry's open URL. An
 * empty string only shows a short toast. Any other value is parsed as a Uri and sent in an
 * ACTION_VIEW intent, so the system picks which app opens it.
 */
package com.renvito.spintoearn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class Banner_Adapter extends RecyclerView.Adapter<BannerViewHolder> {
    Context context;
    List<Banner_Model> banner_model;

    public Banner_Adapter(Context context, List<Banner_Model> banner_model) {
        this.context = context;
        this.banner_model = banner_model;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_banner,parent,false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        //set data
        Glide.with(context).load(banner_model.get(position).getImage_url()).into(holder.show_banner_image);
        holder.show_banner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty open_url marks a banner with nothing to open, so no intent is built for
                // it.
                if (banner_model.get(position).getOpen_url().equals("")){
                    Toast.makeText(context, "Don't Have Any Link", Toast.LENGTH_SHORT).show();
                }else {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse
                            (banner_model.get(position).getOpen_url()));
                    // NEW_TASK allows starting from a non-Activity context, NO_HISTORY keeps the
                    // opened screen off the back stack once left, and NEW_DOCUMENT with
                    // MULTIPLE_TASK gives each tap its own task.
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    context.startActivity(webIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return banner_model.size();
    }
}
