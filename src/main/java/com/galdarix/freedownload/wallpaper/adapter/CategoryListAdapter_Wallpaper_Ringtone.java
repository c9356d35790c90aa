/*
 * Lists category names in a RecyclerView. When a row is tapped, it starts MainActivity with that
 * row's category name as an Intent extra. Rows are bound from the list given to the constructor,
 * and that same list gives the item count.
 */
package com.galdarix.freedownload.wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.MainActivity;
import com.galdarix.freedownload.wallpaper.model.CategoriesListModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;

import java.util.ArrayList;

public class CategoryListAdapter_Wallpaper_Ringtone extends RecyclerView.Adapter<CategoryListAdapter_Wallpaper_Ringtone.ViewHolder> {

    Context context;
    ArrayList<CategoriesListModel_Wallpaper_Ringtone> categorylist = new ArrayList<>();
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    /**
     * Keeps a reference to the caller's list in place of the empty list the field starts with, so
     * later changes to that list show once the adapter is notified.
     */
    public CategoryListAdapter_Wallpaper_Ringtone(Context applicationContext, ArrayList<CategoriesListModel_Wallpaper_Ringtone> data) {
        Log.d("setadapter", "yes");
        context = applicationContext;
        categorylist = data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_itens, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.d("setadapter", "yes binding");
        // getCATNAME supplies both the row label and the extra sent on click.
        holder.name.setText(categorylist.get(position).getCATNAME());
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    // position is captured when the row is bound; if the list changes without a
                    // rebind, the click sends whatever name is now at that index.
                    CallIntent(context, MainActivity.class, categorylist.get(position).getCATNAME());


            }
        });

    }

    public void CallIntent(Context context, Class<?> ActivityName, String Category) {
        Intent intent = new Intent(context, ActivityName);
        intent.putExtra(Constants.CATEGORY_NAME, Category);
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a non-Activity
        // context, such as the application context the constructor accepts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the
        // task, so the chosen category opens without older screens stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        Log.d("setadapter", "yes size " + categorylist.size());
        return categorylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout imgPic;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.imgPic);
            name = itemView.findViewById(R.id.name);
        }
    }
}
