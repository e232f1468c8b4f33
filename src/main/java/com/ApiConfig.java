/*
 * Holds the related-video request URL, built once at class initialization.
 */
package com;

public class ApiConfig {
    public static String relatedVideoUrl = StringCleaner.stripMarker("http://media-server.example/ftp/musicapi/music.php?request=related_video&tag=") + LoadMoreAdapter.stripSentinel("");
}
