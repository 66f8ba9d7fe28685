/*
 * Maps an itunes-prefixed image element in RSS XML to its href; non-strict parsing skips any other
 * content, and a missing href leaves the field null.
 */
package com.quavaren.praiselive.data.rss;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "image")
@Namespace(prefix = "itunes")
public class Image {
    @Attribute(required = false, name = "href")
    String href;


    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
