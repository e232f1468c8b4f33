/*
 * Shows a fixed list of video categories in a RecyclerView, each row holding a Glide-loaded image
 * and the category name. The list and the click listener are supplied once, in the constructor.
 * onCreateViewHolder and onBindViewHolder only forward to newViewHolder and bindCategory, which do
 * the inflating and filling. A tap on a row passes that row's category back to the listener.
 */
package com;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import solneza.vrplayer.R;

import java.util.ArrayList;

/**
 * Declared with the raw Adapter type, so onBindViewHolder receives a plain ViewHolder and has to
 * cast it to CategoryViewHolder.
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    private ArrayList<VideoCategory> categories;
    Context context;
    OnCategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<VideoCategory> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(VideoCategory videoItem);
    }

    public CategoryViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_category_adapter, parent, false);
        return new CategoryViewHolder(view);
    }

    public void bindCategory(CategoryViewHolder holder, final int position) {

        // getImageUrl() is turned into a string before loading, and centerCrop scales the image to
        // fill the thumbnail, trimming whatever overflows.
        Glide.with(this.context).load(categories.get(position).getImageUrl().toString()).centerCrop().into(holder.thumbnail);
        holder.name.setText(categories.get(position).getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(categories.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor; nothing in this class replaces that
        // list afterwards.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        bindCategory(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView name;

        public CategoryViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.cat_thumb);
            name = (TextView) view.findViewById(R.id.cat_name);
        }
    }
}
