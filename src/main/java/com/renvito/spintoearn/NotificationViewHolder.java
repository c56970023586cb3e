/*
 * Looks up a notification row's title, description and icon views by id once at construction, so
 * binding can fill them without further searches. The icon is a GifImageView from the
 * droidsonroids library, which can show animated GIF content.
 */
package com.renvito.spintoearn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

class NotificationViewHolder extends RecyclerView.ViewHolder {
    TextView show_notifition_title,show_notification_dec;
    GifImageView show_notficition_icon;
    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);

        show_notficition_icon = itemView.findViewById(R.id.show_notficition_image);
        show_notifition_title = itemView.findViewById(R.id.show_notifition_title);
        show_notification_dec = itemView.findViewById(R.id.show_notification_dec);
    }
}
