/*
 * Stand-in for the phone's MediaStore video provider (authority "media"). It answers a query of
 * MediaStore.Video.Media.EXTERNAL_CONTENT_URI with one row per video file found under a folder,
 * reading each file's duration and resolution from its MP4/3GP boxes. It gives no thumbnails.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreVideoProvider extends ContentProvider {
    /** The folder whose video files (in it and its subfolders) stand for the phone's videos. */
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.equals(Media.EXTERNAL_CONTENT_URI)) return null;
        if (projection == null) projection = new String[]{Media._ID, Media.DISPLAY_NAME, Media.DATA};
        MatrixCursor cursor = new MatrixCursor(projection);
        List<File> videos = new ArrayList<>();
        collectVideos(folder, videos);
        for (int i = 0; i < videos.size(); i++) {
            File video = videos.get(i);
            long[] info = readMp4Info(video);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = column(projection[c], video, i + 1, info);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, File video, long id, long[] info) {
        switch (name) {
            case Media._ID: return id;
            case Media.DISPLAY_NAME: return video.getName();
            case Media.DATA: return video.getAbsolutePath();
            case Media.BUCKET_DISPLAY_NAME: return video.getParentFile().getName();
            // As on Android: the hash of the folder's lower-cased path.
            case Media.BUCKET_ID: return video.getParentFile().getAbsolutePath().toLowerCase().hashCode();
            case Media.DURATION: return info[0];
            case Media.RESOLUTION: return info[1] + "x" + info[2];
            case Media.DATE_TAKEN: return video.lastModified();
            case Media.SIZE: return video.length();
            default: return null;
        }
    }

    private static void collectVideos(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) collectVideos(file, out);
            else if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".m4v")) out.add(file);
        }
    }

    /**
     * Duration in milliseconds (from moov/mvhd) and width and height (from the first track whose
     * tkhd has a size); zeros where the file does not say.
     */
    static long[] readMp4Info(File video) {
        long[] info = new long[3];
        try (RandomAccessFile in = new RandomAccessFile(video, "r")) {
            readBoxes(in, 0, in.length(), info);
        } catch (IOException e) {
            // Not a readable MP4: the zeros stay.
        }
        return info;
    }

    private static void readBoxes(RandomAccessFile in, long start, long end, long[] info) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) return;
            String name = new String(new byte[]{(byte) (type >> 24), (byte) (type >> 16), (byte) (type >> 8), (byte) type}, "ISO-8859-1");
            long body = pos + header;
            if (name.equals("moov") || name.equals("trak")) {
                readBoxes(in, body, pos + size, info);
            } else if (name.equals("mvhd")) {
                int version = in.read();
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                if (timescale > 0) info[0] = duration * 1000 / timescale;
            } else if (name.equals("tkhd") && info[1] == 0) {
                int version = in.read();
                // flags, times, track id, reserved, duration, reserved, layer, group, volume,
                // reserved and the 3x3 matrix come before the 16.16 width and height.
                in.skipBytes(3 + (version == 1 ? 32 : 20) + 8 + 8 + 36);
                info[1] = (in.readInt() & 0xffffffffL) >> 16;
                info[2] = (in.readInt() & 0xffffffffL) >> 16;
            }
            pos += size;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
