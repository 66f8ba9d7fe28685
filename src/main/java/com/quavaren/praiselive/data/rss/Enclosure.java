package com.quavaren.praiselive.data.rss;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The episode's media file. Only its URL is mapped.
 */
@Root(strict = false, name = "enclosure")
public class Enclosure {
    @Attribute(required = false, name = "url")
    String url;

    public String getUrl() {
        return url;
    }
}
