/*
 * Immutable holder for one grid video's name, thumbnail and link.
 */
package com;

/**
 * One related video in the player's grid.
 */
public class GridVideoItem {
    private final String videoName, thumbnail, videoLink;

    /**
     * The tag, size and categoryName arguments are accepted but dropped, so no getter can return
     * them.
     */
    public GridVideoItem(String videoName, String thumbnail, String videoLink, String tag, String size, String categoryName) {
        this.videoName = videoName;
        this.thumbnail = thumbnail;
        this.videoLink = videoLink;
    }

    public String getVideoName() { return videoName; }
    public String getThumbnail() { return thumbnail; }
    public String getVideoLink() { return videoLink; }
}
