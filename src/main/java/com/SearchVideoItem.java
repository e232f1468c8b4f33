/*
 * Immutable holder for the five strings that describe one listed video; they are set once in the
 * constructor and read back through the getters.
 */
package com;

/**
 * One video of the latest, popular or search lists.
 */
public class SearchVideoItem {
    private final String title, thumbnail, videoPath, tag, categoryName;

    /**
     * Arguments are stored exactly as given, null included; nothing is checked or trimmed.
     */
    public SearchVideoItem(String title, String thumbnail, String videoPath, String tag, String categoryName) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.videoPath = videoPath;
        this.tag = tag;
        this.categoryName = categoryName;
    }

    public String getTitle() { return title; }
    public String getThumbnail() { return thumbnail; }
    public String getVideoPath() { return videoPath; }
    public String getTag() { return tag; }
    public String getCategoryName() { return categoryName; }
}
