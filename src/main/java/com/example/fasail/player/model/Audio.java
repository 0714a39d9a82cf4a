/*
 * A song as title, path and id, built only through createFromRaw. That factory stores the raw
 * resource id as decimal text in path. PlayerService builds the resource URI from that path, and
 * AudioAdapter parses it back to an int for favourites.
 */
package com.example.fasail.player.model;

/**
 * A song of the playlist. A song bundled as a raw resource keeps that resource's id, as text, in
 * its path.
 */
public class Audio {
    private final String title;
    private final String path;
    private final String id;

    private Audio(String title, String path, String id) {
        this.title = title;
        this.path = path;
        this.id = id;
    }

    public static Audio createFromRaw(String title, int rawId, String id) {
        return new Audio(title, String.valueOf(rawId), id);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return id;
    }
}
