package solneza.vrplayer.VideoStatus;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar that follows one DownloadManager download and tells its listener how it ended.
 * categoryVideosUrl is the catalogue request for one category's videos; the category id follows
 * it.
 */
public class DownloadView extends ProgressBar {
    public static String categoryVideosUrl = "http://api.example/music/api.php?request=category_video&category_id=";
    static final long POLL_MILLIS = 500;
    private Runnable poll;

    public interface DownloadListener {
        void onDownloadComplete();

        void onDownloadFailed(int errorCode);

        void onDownloadCancelled();
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the progress of download id until it succeeds, fails or is no longer in the
     * DownloadManager (cancelled), then hides itself and tells the listener. It replaces the
     * download tracked before, which reports nothing more.
     */
    public void trackDownload(final long id, final DownloadListener listener) {
        final DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        setProgress(0);
        setVisibility(VISIBLE);
        removeCallbacks(poll);
        post(poll = new Runnable() {
            @Override
            public void run() {
                Cursor download = manager.query(new DownloadManager.Query().setFilterById(id));
                try {
                    if (!download.moveToFirst()) {
                        setVisibility(GONE);
                        listener.onDownloadCancelled();
                        return;
                    }
                    long total = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long done = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    if (total > 0) setProgress((int) (done * 100 / total));
                    int status = download.getInt(download.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        setVisibility(GONE);
                        listener.onDownloadComplete();
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        setVisibility(GONE);
                        listener.onDownloadFailed(download.getInt(download.getColumnIndex(DownloadManager.COLUMN_REASON)));
                    } else {
                        postDelayed(this, POLL_MILLIS);
                    }
                } finally {
                    download.close();
                }
            }
        });
    }
}
