/*
 * Caches the single banner ImageView of a custom_banner row so the adapter can load an image into
 * it and attach a tap handler on each bind.
 */
package com.renvito.spintoearn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class BannerViewHolder extends RecyclerView.ViewHolder {
    ImageView show_banner_image;
    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);

        show_banner_image = itemView.findViewById(R.id.show_banner_image);
    }
}
