package solneza.vrplayer;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.CatalogueServer;
import standin.MediaStoreVideoProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sets up the phone the app runs on for the tests and the start command: the MediaStore stand-in
 * over a folder of videos, storage permission as a user grants it, and the catalogue stand-in.
 */
public class AppUnderTest {

    public static void phoneWithVideos(File folder) {
        MediaStoreVideoProvider.folder = folder;
        Robolectric.setupContentProvider(MediaStoreVideoProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the catalogue stand-in and points the app's URL settings at it. */
    public static CatalogueServer catalogue() throws Exception {
        CatalogueServer server = new CatalogueServer(new File("stubs/catalogue"));
        server.pointAppAtThis();
        return server;
    }

    /** Lets the main looper run what is due, AsyncTasks' results included. */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
