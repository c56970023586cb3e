/*
 * Binds a list of notification entries to rows inflated from notification_layout, filling each
 * row's icon through Glide and its title and description as text. Tapping a row opens that entry's
 * link in an external viewer, or shows a toast when the link is the empty string. An empty image
 * URL hides the icon. The list is held by reference, so a caller that changes it must call the
 * adapter's notify methods.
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

public class Notification_Adapter extends RecyclerView.Adapter<NotificationViewHolder> {

    private Context context;
    private List<Notification_Model> notification_model;

    public Notification_Adapter(Context context, List<Notification_Model> notification_model) {
        this.context = context;
        this.notification_model = notification_model;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view =     LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout,parent,false);

        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        Glide
                .with(context)
                .load(notification_model.get(position).getImageUrl())
                .into(holder.show_notficition_icon);
        holder.show_notifition_title.setText(notification_model.get(position).getTitle());
        holder.show_notification_dec.setText(notification_model.get(position).getDec());

        // The listener captures the bind-time position and reads the entry again on click, so it
        // sees the list contents at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(notification_model.get(position).getOpenUrl().equals("")){

                    Toast.makeText(context, "Don't Have Any Link", Toast.LENGTH_SHORT).show();

                }else {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(notification_model.get(position).getOpenUrl()));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter was given a
                    // non-activity context; the other flags keep the viewer out of history and in
                    // its own document task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    context.startActivity(i);

                }
            }
        });

        // Visibility is set in both branches because recycled rows keep the state of their
        // previous item.
        if (notification_model.get(position).getImageUrl().equals("")){

            holder.show_notficition_icon.setVisibility(View.GONE);

        }else {

            holder.show_notficition_icon.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return notification_model.size();
    }
}
