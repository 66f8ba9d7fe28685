package com.quavaren.praiselive.data.rss;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Root of a podcast RSS document. Non-strict, so everything but the channel is ignored.
 */
@Root(strict = false, name = "rss")
public class RssFeed {
    @Element(name = "channel")
    Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
