/*
 * Shows videos as grid cells in a RecyclerView, each cell holding a square Glide thumbnail and the
 * video name, both sized to a third of the screen width. The overrides cast and forward to
 * newViewHolder and bindView, and a tap on a cell passes its item to the listener. The list stays
 * unset until setItems, so the adapter reports no items before then.
 */
package com;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solneza.vrplayer.R;

import java.util.ArrayList;

/**
 * Declared with the raw Adapter type, which is why onBindViewHolder casts to VideoGridViewHolder.
 */
public class VideoGridAdapter extends RecyclerView.Adapter {

    private ArrayList<GridVideoItem> items;
    public Context context;
    OnGridVideoClickListener listener;

    public VideoGridAdapter(Context context, OnGridVideoClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnGridVideoClickListener {
        void onVideoClick(GridVideoItem videoItem);
    }

    public VideoGridViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every cell uses all_video_adapter, the same layout VideoAdapter
        // inflates.
        return new VideoGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_video_adapter, parent, false));
    }


    public void bindView(VideoGridViewHolder holder, final int position) {
        holder.title.setText(items.get(position).getVideoName());
        Glide.with(this.context).load(Constants.serverBaseUrl + items.get(position).getThumbnail()).into(holder.thumbnail);

        // Width and height are both a third of the screen width, in pixels, so a 1080-pixel screen
        // gives 360 by 360. The title is held to the same 360 width so that it lines up with the
        // image. The width is re-read on every bind.
        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(Constants.getScreenWidth(context)/3,
                Constants.getScreenWidth(context)/3));

        holder.title.setLayoutParams(new LinearLayout.LayoutParams(Constants.getScreenWidth(context)/3, LinearLayout.LayoutParams.WRAP_CONTENT));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(items.get(position));
            }
        });
    }

    public class VideoGridViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView thumbnail;


        public VideoGridViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.txtName);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgThumb);
        }
    }

    public void setItems(ArrayList<GridVideoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<GridVideoItem> items) {
        // setItems has to run first, since items starts out null.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the item id.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindView((VideoGridViewHolder)viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }
}
