package solneza.vrplayer;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.VideoDatabaseHelper;

/**
 * Plays one local video: the row at "position" of the list that "folder_name" and "sort_val" name,
 * the same list VideoList_Activity (sort 1-4) or Selected_VideoActivity (5 and up) showed. What it
 * plays is kept in "my_prefs" for MainActivity's resume.
 */
public class VideoView_Activity extends AppCompatActivity {

    VideoView videoView;

    /**
     * The query behind each list: 1 name, 2 size, 3 date, other values up to 4 length, all of one
     * folder; 6 HDTV, 7 filtered, 8 clips, 9 a search for folderName, other values all videos.
     */
    public static Cursor queryList(VideoDatabaseHelper database, String folderName, int sortValue) {
        switch (sortValue) {
            case 1: return database.queryByFolder(folderName);
            case 2: return database.queryFolderBySize(folderName);
            case 3: return database.queryFolderByDate(folderName);
            case 6: return database.queryHdtvVideos();
            case 7: return database.queryFilteredVideos();
            case 8: return database.queryClips();
            case 9: return database.searchByName(folderName);
            default: return sortValue <= 4 ? database.queryFolderByLength(folderName) : database.queryAllVideos();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String folderName = getIntent().getStringExtra("folder_name");
        int sortValue = getIntent().getIntExtra("sort_val", 1);
        int position = getIntent().getIntExtra("position", 0);

        VideoDatabaseHelper database = new VideoDatabaseHelper(this);
        database.open();
        Cursor videos = queryList(database, folderName, sortValue);
        if (!videos.moveToPosition(position)) {
            Toast.makeText(this, "Video Not Found", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String path = videos.getString(videos.getColumnIndex("path"));
        String name = videos.getString(videos.getColumnIndex("name"));
        getSharedPreferences("my_prefs", MODE_PRIVATE).edit()
                .putBoolean("firsttime", true)
                .putLong("id", videos.getLong(videos.getColumnIndex("video_id")))
                .putString("name", name)
                .putString("vid_path", path)
                .putString("folder_name", folderName)
                .putInt("sort_value", sortValue)
                .putInt("position", position)
                .apply();
        videos.close();

        getSupportActionBar().setTitle(name);
        videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        videoView.setVideoPath(path);
        videoView.start();
    }
}
