/*
 * Shows a grid of wallpaper thumbnails. A tapped image is reported to an onImageSelected listener
 * with its phone image, its thumbnail and the whole list. The list passed in is the adapter's
 * backing store: addImages appends to it and clearImages empties it, and both redraw the grid.
 */
package com.galdarix.freedownload.wallpaper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.Interface.onImageSelected;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;

import java.util.List;

public class LprRecylerAdapter_Wallpaper_Ringtone extends RecyclerView.Adapter  {
    public List<ImageModel_Wallpaper_Ringtone> images;
    public Context context;
    public final onImageSelected mListener;


    /**
     * The list is kept by reference, so addImages and clearImages also change the caller's list,
     * and the list must be mutable.
     */
    public LprRecylerAdapter_Wallpaper_Ringtone(List<ImageModel_Wallpaper_Ringtone> images, Context context, onImageSelected mListener) {
        Log.d("SearchQuery","adapter");
        this.context = context;
        this.images = images;

        this.mListener = mListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lpr_recycler_grids, parent, false);
        return new GridViewHolder(v);
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GridViewHolder) holder).bindView(position);

    }



    @Override
    public int getItemCount() {
        Log.d("SearchQuery",String.valueOf(images.size()));
        return images.size();
    }


    /**
     * notifyDataSetChanged rebinds every row rather than only the appended range.
     */
    public void addImages(List<ImageModel_Wallpaper_Ringtone> pics) {

            for (ImageModel_Wallpaper_Ringtone image : pics){
                images.add(image);
            }
            notifyDataSetChanged();

    }


    private class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image_thumb;
        TextView image_id;
        private int mIndex;
        private String mImage_Phone,ThumbM;


        public GridViewHolder(View itemView) {
            super(itemView);
            image_thumb = itemView.findViewById(R.id.ImageView);

            itemView.setOnClickListener(this);


        }

        public void bindView(int position) {

            ImageModel_Wallpaper_Ringtone image = images.get(position);

            // override(200, 300) loads the thumbnail at 200 by 300 pixels. The primary colour
            // shows until the load finishes, and the crossfade then fades the image in.
            Glide.with(context)
                    .load(image.getThumbM())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().placeholder(R.color.colorPrimary).override(200, 300))
                    .into(image_thumb);

            // Picid must be a numeric string; any other value makes Integer.parseInt throw
            // NumberFormatException during binding.
            mIndex = Integer.parseInt(image.getPicid());
            mImage_Phone = image.getImageP();
            ThumbM = image.getThumbM();

        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition gives the row's position at click time, which is -1 (NO_POSITION)
            // while the row is being removed; the two strings come from the last bind.
            mListener.onImageSelected(getAdapterPosition(), mImage_Phone,ThumbM, images);

        } //on Click

    }

    //clear the list and Glide's memory cache
    public void clearImages() {

        images.clear();

        this.notifyDataSetChanged();
        // Glide requires clearMemory to run on the main thread, so clearImages must be called from
        // the UI thread.
        Glide.get(context).clearMemory();

    }

}
