package com.quavaren.praiselive.data.rss;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The feed's channel. Only its items are mapped; a channel without items leaves the list null.
 */
@Root(strict = false, name = "channel")
public class Channel {
    @ElementList(inline = true, entry = "item", required = false)
    List<Item> item;

    public List<Item> getItem() {
        return item;
    }
}
