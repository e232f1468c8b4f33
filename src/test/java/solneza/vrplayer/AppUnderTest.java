package solneza.vrplayer;

import android.Manifest;
import android.support.v4.content.FileProvider;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import standin.CatalogueServer;
import standin.MediaStoreVideoProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sets up the phone the app runs on for the tests and the start command: the MediaStore stand-in
 * over a folder of videos, storage permission as a user grants it, and the catalogue stand-in.
 */
public class AppUnderTest {

    public static void phoneWithVideos(File folder) {
        // Each test's phone has a new storage root; FileProvider keeps the first one it saw.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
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

    /** A copy of stubs/videos that a test may change. */
    public static File copyOfSampleVideos(File to) throws IOException {
        Path from = Paths.get("stubs/videos");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, to.toPath().resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return to;
    }

    /** Measures and lays out the activity's screen at the display's size, as a frame would. */
    public static void layout(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
    }

    /** Lets the main looper run what is due and the next frames, AsyncTasks' results included. */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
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
