/*
 * Maps one RSS item onto fields. Non-strict parsing skips elements that are not mapped, and any
 * element left out of the feed leaves its field null.
 */
package com.quavaren.praiselive.data.rss;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One episode. Every element is optional, and unmapped ones are ignored.
 */
@Root(strict = false, name = "item")
public class Item {
    @Element(name = "title", required = false)
    String title;

    /**
     * Kept as the raw text of the feed; it is not parsed into a date here.
     */
    @Element(name = "pubDate", required = false)
    String pubDate;

    @Element(name = "description", required = false)
    String description;

    /**
     * The itunes:image of the episode.
     */
    @Element(name = "image", required = false)
    Image image;

    /**
     * Null when the item has no media file; its URL is the link to play.
     */
    @Element(name = "enclosure", required = false)
    Enclosure enclosure;

    public String getTitle() {
        return title;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    public Enclosure getEnclosure() {
        return enclosure;
    }
}
