/*
 * Scans source.text with one regex and turns each match, in source order, into a Holder of its
 * start time and its HTML-decoded text.
 */
package parser;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import misc.DanmakuTimer;
import source.DanmakuSource;
import util.Holder;

public final class DanmakuParser {
    /**
     * Group 1 is the leading number of p and group 2 is the tag body; an entry with a nested tag
     * inside its body does not match.
     */
    static final Pattern ITEM = Pattern.compile("<d p=\"([\\d.]+)[^\"]*\">([^<]*)</d>");
    public DanmakuSource source;
    public DanmakuTimer timer;

    /** Each <d p="seconds,...">text</d> as a Holder of its time in ms and its text. */
    public List<Holder> parse() {
        List<Holder> items = new ArrayList<>();
        Matcher matcher = ITEM.matcher(source.text);
        while (matcher.find()) {
            // Seconds are converted to milliseconds and truncated: p="1.5,1" gives 1500.
            long timeMs = (long) (Double.parseDouble(matcher.group(1)) * 1000);
            items.add(new Holder(timeMs, Html.fromHtml(matcher.group(2), Html.FROM_HTML_MODE_LEGACY).toString()));
        }
        return items;
    }
}
