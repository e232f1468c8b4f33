/*
 * Lists video files given as path strings, one row each, with a Glide thumbnail of the file and
 * its name. getView inflates adapter_album only when no row is recycled and keeps the child views
 * in an AlbumViewHolder stored as the view's tag. On every call it rebinds all click listeners, so
 * each captures the current position. Sharing and viewing pass the file as a FileProvider content
 * URI whose authority is the package name plus ".provider". Three buttons each aim at one fixed
 * app package after checking it is installed, and show a toast otherwise. Delete only reports the
 * position to OnDeleteListener.
 */
package com;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import solneza.vrplayer.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

    /**
     * Static, so every adapter instance overwrites it; getView reassigns it at the start of each
     * call before use, so it refers only to the row being built right now.
     */
    public static AlbumViewHolder holder;
    private static LayoutInflater inflater;
    /**
     * Receives the position of a row whose delete button was tapped; this adapter never removes
     * the path itself, so the callee must update videoPaths and refresh the list.
     */
    OnDeleteListener listener;
    /**
     * Held by reference, not copied, so changes to the caller's list show up here once
     * notifyDataSetChanged is called.
     */
    ArrayList<String> videoPaths = null;
    private Activity activity;

    /**
     * resultp must be non-null, because getCount calls size() on it.
     */
    public AlbumAdapter(Activity a, ArrayList<String> resultp,OnDeleteListener li) {
        activity = a;
        videoPaths = resultp;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listener = li;

    }

    /**
     * Answers yes/no by asking PackageManager for the package info and treating
     * NameNotFoundException as absent; the returned info itself is discarded.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * str is not read; path is turned into a content URI, and getUriForFile throws
     * IllegalArgumentException if no FileProvider under that authority covers the file.
     */
    public void shareVideo(String str, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A wildcard video type lets every app that accepts any video format appear as a target.
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows a picker titled with the app name every time, instead of jumping to
        // a default handler.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public int getCount() {
        return videoPaths.size();
    }

    /**
     * Returns the boxed position, not the path; callers needing the path must index videoPaths
     * themselves.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
        {
            // Passing parent with false uses its layout params for measuring without attaching,
            // which the adapter contract requires since the list attaches the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_album, parent, false);
            holder = new AlbumViewHolder();
            holder.image =  convertView.findViewById(R.id.imgItemAlbum);
            holder.title = convertView.findViewById(R.id.txtVideoName);
            holder.shareLayout =  convertView.findViewById(R.id.linShare);
            holder.whatsappButton =  convertView.findViewById(R.id.imgWhatsapp);
            holder.facebookButton =  convertView.findViewById(R.id.imgFacebook);
            holder.instagramButton =  convertView.findViewById(R.id.imgInsta);
            holder.shareButton =  convertView.findViewById(R.id.imgShare);
            holder.deleteButton =  convertView.findViewById(R.id.imgDelete);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else
        {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        // Glide takes a frame of the video at that path as a bitmap; loading into the same
        // ImageView replaces any earlier request for a recycled row.
        Glide.with(activity).load(videoPaths.get(position)).asBitmap().centerCrop().into(holder.image);

        // Listeners are set on every call, not only after inflating, because a recycled row must
        // act on its new position.
        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // setPackage limits the intent to that one package, so the chooser lists only its
                // activities; without the install check the launch would find no target.
                if (isAppInstalled(activity, "com.whatsapp")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(videoPaths.get(position))));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                    return;
                }
                Toast.makeText(activity, "App not Installed", Toast.LENGTH_SHORT).show();
            }
        });
        holder.facebookButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (isAppInstalled(activity, "com.facebook.katana")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.setPackage("com.facebook.katana");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(videoPaths.get(position))));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                    return;
                }
                Toast.makeText(activity, "App not Installed", Toast.LENGTH_SHORT).show();
            }
        });
        holder.instagramButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (isAppInstalled(activity, "com.instagram.android")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.setPackage("com.instagram.android");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(videoPaths.get(position))));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                    return;
                }
                Toast.makeText(activity, "App not Installed", Toast.LENGTH_SHORT).show();
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The "share " argument is ignored by shareVideo; only the path matters.
                shareVideo("share ", videoPaths.get(position));
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                listener.onDelete(position);
            }
        });
        // Tapping anywhere else on the row opens the file in a video viewer.
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces every flag, so the read grant has to be added after it, as the
                // next lines do.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Uses the application context's package name, which matches the authority built
                // from activity.getPackageName() elsewhere in this class.
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(videoPaths.get(position))), "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
        });
        // getName drops the directory, so a path such as /sdcard/Movies/a.mp4 shows as " a.mp4"
        // with the leading space.
        holder.title.setText(" " + new File(videoPaths.get(position)).getName());
        return convertView;
    }

    public interface OnDeleteListener {
        public void onDelete(int position);
    }


    /**
     * Caches a row's child views so each is looked up once per inflated row.
     */
    static class AlbumViewHolder {
        ImageView image,whatsappButton,facebookButton,instagramButton,shareButton,deleteButton;
        TextView title;
        LinearLayout shareLayout;
    }
}
