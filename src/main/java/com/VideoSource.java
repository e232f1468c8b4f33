package com;

/**
 * The URL of a video for the player.
 */
public class VideoSource {
    private final String url;

    public VideoSource(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
