/*
 * Shows one list row per row of a Cursor over the video table, with duration, name, size and a
 * MediaStore thumbnail. Each tap on a row bumps the "ADS" preference. On every fifth tap with a
 * loaded interstitial, the ad is shown and its onAdClosed opens VideoView_Activity for
 * tappedPosition. Any other tap opens the player directly with the folder, sort value and
 * position. Long-press and the info area both open a details dialog whose Share button sends the
 * file through FileProvider. Binding and every handler read columns after moving the one shared
 * cursor.
 */
package com;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import android.support.v7.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solneza.vrplayer.R;
import solneza.vrplayer.VideoView_Activity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    /**
     * Caches the row's child views once per inflated item_gallery layout.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView duration, title,size,notFound;
        ImageView thumbnail;
        LinearLayout videoLayout,infoLayout;

        VideoViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.video_name);
            duration = view.findViewById(R.id.duration);
            thumbnail = view.findViewById(R.id.thumbnail);
            size = view.findViewById(R.id.size);
            videoLayout = view.findViewById(R.id.video_ll);
            infoLayout = view.findViewById(R.id.info_ll);
            notFound = view.findViewById(R.id.notfound);
        }
    }
        /**
         * Supplied by the caller; its ad listener is replaced on each bind.
         */
        InterstitialAd interstitial;
        /**
         * Owned by the caller and shared by bind and all handlers; each reader must move it first,
         * since any later bind leaves it elsewhere.
         */
        Cursor cursor;
        Context context;
        SharedPreferences.Editor prefsEditor;
        String folderName;
        VideoDatabaseHelper videoDb;
        PrefsHelper prefs;
        /**
         * Passed unchanged to the player as "sort_val".
         */
        int sortValue;
        /** The row whose tap showed the interstitial; onAdClosed opens it. */
        int tappedPosition;
    /**
     * The cursor must expose the name, length, size, video_id, resolution, date and path columns
     * read below.
     */
    public VideoListAdapter(Context context, Cursor cursor, String folderName, int sortValue, InterstitialAd ad) {
        this.cursor = cursor;
        this.context = context;
        prefs = new PrefsHelper(this.context);
          this.folderName = folderName;
          this.sortValue = sortValue;
          videoDb = new VideoDatabaseHelper(this.context);
        interstitial=ad;
    }

    /**
     * Splits milliseconds into h, m, s with unpadded hours shown only when nonzero: 3725000 gives
     * 1 hour, remainder 125000 gives 2 minutes, remainder 5000 gives 5 seconds, so "1:02:05";
     * 65000 gives "01:05".
     */
    public static String formatDuration(long duration) {
        String videoDuration = "";
        int hours;
        int minutes;
        int seconds;
        hours = (int) (duration / (1000 * 60 * 60));
        // The remainder is below 3600000, so casting it to int before dividing cannot overflow.
        minutes = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
        seconds = (int) ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            videoDuration = hours + ":";
        }

        videoDuration += (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;

        return videoDuration;
    }

    /**
     * Picks the largest whole power of the unit: 1536 with si false gives unit 1024, exp 1, prefix
     * K and "1.5 KB"; 1500 with si true gives "1.5 kB"; values under the unit print as plain
     * bytes, e.g. "900 B".
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // For Long.MAX_VALUE exp is 6, so charAt(exp - 1) stays within the six prefixes.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = ((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)) + "";
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * viewType is not read; every row uses the same layout.
     */
    public VideoViewHolder createVideoViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new VideoViewHolder(view);
    }

    public void bindVideoViewHolder(VideoViewHolder holder, final int position) {
            // Moves the shared cursor to this row before any column is read; every read below
            // depends on it.
            cursor.moveToPosition(holder.getAdapterPosition());
        String duration = formatDuration(cursor.getLong(cursor.getColumnIndex("length")));
        final String title = cursor.getString(cursor.getColumnIndex("name"));
        holder.duration.setText(duration);
        holder.title.setText(title);
        holder.size.setText(formatSize(cursor.getLong(cursor.getColumnIndex("size")),false));

        // Thumbnails.VIDEO_ID is the column name "video_id", the same name the table declares, so
        // this is the stored MediaStore id.
        final long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Thumbnails.VIDEO_ID));
        final ContentResolver resolver = context.getContentResolver();
        final BitmapFactory.Options o = new BitmapFactory.Options();
        // A sample size of 1 decodes the thumbnail at full size.
        o.inSampleSize = 1;
        // Fetched synchronously during binding; when the larger MINI_KIND thumbnail is missing it
        // falls back to MICRO_KIND, and a null result leaves the image empty.
        Bitmap bmp = MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, o);
        if(bmp==null){
            bmp = MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MICRO_KIND, o);
        }
        holder.thumbnail.setImageBitmap(bmp);

        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter persists in default preferences across launches; getInt yields 0 at
                // first, so the first tap stores 1.
                prefs.putInt("ADS",  prefs.getInt("ADS") + 1);
                // On every fifth tap (5, 10, …), if interstitial.isLoaded() is true, interstitial.show()
                // runs in place of opening the player. The player is then opened by the onAdClosed
                // listener below.
                if (prefs.getInt("ADS") % 5 == 0) {
                    if (interstitial.isLoaded()) {
                        // Saved before show() because the onAdClosed listener opens this stored
                        // row, not its own bind position.
                        tappedPosition = holder.getAdapterPosition();
                        interstitial.show();
                    } else {
                        Intent intent = new Intent(context, VideoView_Activity.class);
                        intent.putExtra("folder_name", folderName);
                        intent.putExtra("sort_val", sortValue);
                        intent.putExtra("position", holder.getAdapterPosition());
                        // Sets mode 1 and clears isPaused in the private "my_prefs" file before
                        // each launch; apply updates the in-memory values at once.
                        prefsEditor = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit();
                        prefsEditor.putInt("mode", 1);
                        prefsEditor.putBoolean("isPaused", false);
                        prefsEditor.apply();
                        context.startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(context, VideoView_Activity.class);
                    intent.putExtra("folder_name", folderName);
                    intent.putExtra("sort_val", sortValue);
                    intent.putExtra("position", holder.getAdapterPosition());
                    prefsEditor = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit();
                    prefsEditor.putInt("mode", 1);
                    prefsEditor.putBoolean("isPaused", false);
                    prefsEditor.apply();
                    context.startActivity(intent);
                            }


            }
        });
        // This listener is set again on every bind, so onAdClosed opens the row kept at the tap.
        interstitial.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                Intent intent = new Intent(context, VideoView_Activity.class);
                intent.putExtra("folder_name", folderName);
                intent.putExtra("sort_val", sortValue);
                // Opens the row saved at the tap, which may differ from the row whose bind last
                // set this listener.
                intent.putExtra("position", tappedPosition);
                prefsEditor = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit();
                prefsEditor.putInt("mode", 1);
                prefsEditor.putBoolean("isPaused", false);
                prefsEditor.apply();
                context.startActivity(intent);

            }
        });

        holder.videoLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Fetched again on each long press with no MICRO_KIND fallback, so the large image
                // may stay empty.
                final Bitmap bmp = MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, o);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_videoinfo,null);
                 // Repositions the cursor because binds after this one have moved it.
                 cursor.moveToPosition(holder.getAdapterPosition());
                 ((ImageView)v.findViewById(R.id.thumbnail_big)).setImageBitmap(bmp);
                 ((TextView)v.findViewById(R.id.vid_name)).setText(cursor.getString(cursor.getColumnIndex("name")));
                 ((TextView)v.findViewById(R.id.vid_res)).setText(cursor.getString(cursor.getColumnIndex("resolution")));
                 ((TextView)v.findViewById(R.id.vid_date)).setText(formatDate(cursor.getLong(cursor.getColumnIndex("date"))));
                 ((TextView)v.findViewById(R.id.vid_len)).setText(formatDuration(cursor.getLong(cursor.getColumnIndex("length"))));
                 ((TextView)v.findViewById(R.id.vid_size)).setText(formatSize(cursor.getLong(cursor.getColumnIndex("size")),false));
                 ((TextView)v.findViewById(R.id.vid_loc)).setText(cursor.getString(cursor.getColumnIndex("path")));
                 builder.setView(v);
                 builder.setPositiveButton("Okay", new DialogInterface.OnClickListener(){

                     @Override
                     public void onClick(DialogInterface dialog, int which) {

                     }
                 });
                 builder.setNegativeButton("Share", new DialogInterface.OnClickListener() {

                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         cursor.moveToPosition(position);
                         String videoPath = cursor.getString(cursor.getColumnIndex("path"));
                         Intent share = new Intent(android.content.Intent.ACTION_SEND);
                         share.setType("video/*");
                         // Sends a content URI under the package name plus ".provider", with a
                         // read grant added next so the receiving app can open it.
                         share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(videoPath)));
                         share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                         context.startActivity(Intent.createChooser(share, "Share via : "));
                     }
                 });
                builder.show();
                // Returning true consumes the long press so the row's click listener does not also
                // fire.
                return true;
            }
        });

        // A tap on the info area opens the same details dialog as a long press on the row.
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Bitmap bmp = MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, o);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_videoinfo,null);
                cursor.moveToPosition(holder.getAdapterPosition());
                ((ImageView)v.findViewById(R.id.thumbnail_big)).setImageBitmap(bmp);
                ((TextView)v.findViewById(R.id.vid_name)).setText(cursor.getString(cursor.getColumnIndex("name")));
                ((TextView)v.findViewById(R.id.vid_res)).setText(cursor.getString(cursor.getColumnIndex("resolution")));
                ((TextView)v.findViewById(R.id.vid_date)).setText(formatDate(cursor.getLong(cursor.getColumnIndex("date"))));
                ((TextView)v.findViewById(R.id.vid_len)).setText(formatDuration(cursor.getLong(cursor.getColumnIndex("length"))));
                ((TextView)v.findViewById(R.id.vid_size)).setText(formatSize(cursor.getLong(cursor.getColumnIndex("size")),false));
                ((TextView)v.findViewById(R.id.vid_loc)).setText(cursor.getString(cursor.getColumnIndex("path")));
                builder.setView(v);
                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton("Share", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cursor.moveToPosition(position);
                        String videoPath = cursor.getString(cursor.getColumnIndex("path"));
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("video/*");
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(videoPath)));
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(share, "Share via : "));
                    }
                });
                builder.show();
            }
        });
        if (cursor.getCount() == 0){
            holder.notFound.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Treats times as milliseconds since the epoch and formats it in the default time zone and
     * locale as day, abbreviated month, year and 24-hour time.
     */
    String formatDate(long times){
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(times);
        SimpleDateFormat dateformat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss");
        return dateformat.format(date.getTime());
    }

    @Override
    public int getItemCount() {
        // Read from the cursor on each call, so the cursor must stay open while the adapter is
        // attached.
        return cursor.getCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int i) {
        bindVideoViewHolder(videoViewHolder,i);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
             return createVideoViewHolder(viewGroup,i);
    }

}
