/*
 * Immutable holder for the title, thumbnail, path, tag and category name of one video in a
 * category.
 */
package com;

/**
 * One video of a category, as AllVideoActivity reads it from the catalogue.
 */
public class VideoItem {
    private final String title, thumbnail, videoPath, tag, category;

    /**
     * The categoryId argument is accepted but not stored, so no getter returns it; the other five
     * arguments are kept as given.
     */
    public VideoItem(String title, String thumbnail, String videoPath, String tag, String category, String categoryId) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.videoPath = videoPath;
        this.tag = tag;
        this.category = category;
    }

    public String getTitle() { return title; }
    public String getThumbnail() { return thumbnail; }
    public String getVideoPath() { return videoPath; }
    public String getTag() { return tag; }
    public String getCategory() { return category; }
}
