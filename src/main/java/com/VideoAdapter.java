/*
 * Shows a list of videos in a RecyclerView, each row holding a title and a Glide thumbnail from
 * the server, and passes taps to the listener. The screen width is read once, in the constructor,
 * and every thumbnail is sized from it. The list starts unset, so the adapter is empty until
 * setItems supplies one; addItems then appends to that list.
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

import solneza.vrplayer.Classes.VideoPlayShareActivity;
import solneza.vrplayer.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<VideoItem> items;

    Context context;
    OnVideoClickListener listener;
    /**
     * The pixel width is fetched only once, so a later rotation or resize does not update it.
     */
    int screenWidth;

    public VideoAdapter(Context context, OnVideoClickListener listener) {

        this.context = context;
        this.listener = listener;
        screenWidth = VideoPlayShareActivity.getScreenWidth(this.context);
    }

    public void setItems(ArrayList<VideoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<VideoItem> items) {
        // setItems has to have run first, because items is null until then.
        this.items.addAll(items);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoAdapter.VideoViewHolder mHolder = (VideoAdapter.VideoViewHolder) holder;

        mHolder.nameView.setText(items.get(position).getTitle());
        // The size is half the screen width by 300, both in pixels: on a 1080-pixel-wide screen
        // each thumbnail is 540 by 300.
        mHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, 300));

        // The thumbnail field is appended to Constants.serverBaseUrl to build the URL.
        Glide.with(context).load(Constants.serverBaseUrl + items.get(position).getThumbnail()).into(mHolder.thumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(items.get(position));
            }
        });
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder
    {
        ImageView thumbnail;
        TextView nameView;

        public VideoViewHolder(View v) {
            super(v);

            thumbnail = (ImageView) v.findViewById(R.id.imgThumb);
            nameView = (TextView) v.findViewById(R.id.txtName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_video_adapter, viewGroup, false);

        return new VideoAdapter.VideoViewHolder(view);
    }

    public interface OnVideoClickListener
    {
        void onVideoClick(VideoItem videoItem);
    }
}
