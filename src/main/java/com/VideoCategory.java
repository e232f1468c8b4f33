/*
 * Immutable holder for a catalogue category's id, name and image URL, stored as given with no
 * checks.
 */
package com;

public class VideoCategory {
    private final String id, name, imageUrl;

    public VideoCategory(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
}
