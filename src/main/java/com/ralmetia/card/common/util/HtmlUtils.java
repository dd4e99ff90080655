/*
 * Wraps an HTML fragment in a page with a device-width viewport and images scaled down to fit the
 * width. The content is inserted unescaped.
 */
package com.ralmetia.card.common.util;

public class HtmlUtils {
    /** Wraps a notice body into a page that fits the screen width. */
    public static String toHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>";
    }
}
