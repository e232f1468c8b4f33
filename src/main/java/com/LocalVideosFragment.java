/*
 * Lists the video files kept in a folder named after the app on external storage, plays a tapped
 * one in another app, and deletes one after confirmation. loadVideos refills the shared videoPaths
 * list from listVideoFiles and shows either the grid or the empty text. The grid's click handler
 * and the adapter's delete callback both index into that same list. deleteVideo asks the user to
 * confirm, deletes the file, drops its path, asks the media scanner to rescan that path and
 * refreshes the views.
 */
package com;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import solneza.vrplayer.R;

import java.io.File;
import java.util.ArrayList;

public class LocalVideosFragment extends Fragment
{
	private GridView gridView;
	private TextView emptyView;
	/**
	 * The same list object is given to AlbumAdapter, so positions from the grid and from the
	 * adapter both refer to it; it is cleared and refilled, never replaced.
	 */
	private ArrayList<String> videoPaths = new ArrayList<>();
	private AlbumAdapter adapter;
	
	private void loadVideos(){
		videoPaths.clear();
		ArrayList<String> vids = listVideoFiles(getString(R.string.app_name));
		videoPaths.addAll(vids);
		
		if (videoPaths.size() > 0){
			gridView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			adapter = new AlbumAdapter(getActivity(), videoPaths, new AlbumAdapter.OnDeleteListener() {
				@Override
				public void onDelete(int position) {
					// The position is turned into a path now, and the deletion itself waits for
					// the confirmation dialog.
					deleteVideo(videoPaths.get(position));
				}
			});
			gridView.setAdapter(adapter);
		}
		else {
			gridView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Scans only the top level of the folder, and subfolders are just printed. Names are matched
	 * by substring, so "clip.mp4.bak" counts but "clip.MP4" does not. Files of 1024 bytes or less
	 * are skipped, so 1024 is left out and 1025 is kept. A missing folder makes listFiles return
	 * null and gives an empty list.
	 */
	public static ArrayList<String> listVideoFiles(String folderName){
		ArrayList<String> videoFiles = new ArrayList<>();
		File f = new File(Environment.getExternalStorageDirectory() + File.separator
                + folderName);
		File[] files = f.listFiles(); 
		if (files != null){
			for (int i = 0; i < files.length; i++)
			{ 
				if (files[i].isFile())
				{
					if (files[i].getName().contains(".mp4") || files[i].getName().contains(".3gp")){
						long length = files[i].length();
						if (length > 1024L)
							videoFiles.add(files[i].getPath());
					}
				}
				else if (files[i].isDirectory())
				{
					System.out.println("Directory " + files[i].getName());
				}
			}
		}
		return videoFiles;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_album, container, false);
		gridView = view.findViewById(R.id.grvAlbum);
		emptyView = view.findViewById(R.id.txtEmpty);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// NEW_TASK lets the viewer start in its own task, and CLEAR_TOP removes activities
				// above it if that task already exists.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// getUriForFile needs a FileProvider registered under the package name plus
				// ".provider" whose paths cover this folder.
				intent.setDataAndType(FileProvider.getUriForFile(getActivity(),
						getActivity().getPackageName() + ".provider", new File(videoPaths.get(position))), "video/*");
				// let the viewer read the shared file
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(intent);
			}
		});
		
		loadVideos();
		return view;
	}
	
	public void deleteVideo(final String path){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Are you sure to delete ?");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// If the file is already gone, neither the list nor the views change.
				if (new File(path).exists())
				{
					// The path leaves the shared list before notifyDataSetChanged, so the adapter
					// sees the shorter list; a file that could not be deleted stays in it.
					if (new File(path).delete()) videoPaths.remove(path);
					// The scan lets the media store update its entry for the removed path.
					MediaScannerConnection.scanFile(getActivity(),
							new String[]{path}, null, null);
					if (videoPaths.size() > 0){
						emptyView.setVisibility(View.GONE);
						gridView.setVisibility(View.VISIBLE);
					}
					else {
						emptyView.setVisibility(View.VISIBLE);
						gridView.setVisibility(View.GONE);
					}
					// The adapter holds the same list, so this redraws it without the removed
					// path.
					adapter.notifyDataSetChanged();
				}
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}
}
