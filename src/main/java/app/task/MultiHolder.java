package app.task;

import java.util.List;

import collect.ListMultimap;
import rtsp.RtspHeaders;

/** A value tagged with a kind. Kind 21 builds RTSP headers in a ListMultimap. */
public final class MultiHolder {
    public final int kind;
    public final Object target;

    public MultiHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public MultiHolder(int kind, byte unused) {
        this(new ListMultimap(), kind);
    }

    public MultiHolder(List methods) {
        this(methods, 4);
    }

    /** The headers that every request carries. */
    public MultiHolder(String userAgent, String sessionId, int cseq) {
        this(21, (byte) 0);
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, Object value) {
        ((ListMultimap) target).put(RtspHeaders.normalizeName(name), value);
    }

    /** Adds each "Name: value" line; a line without a colon is skipped. */
    public void addAll(List lines) {
        for (Object line : lines) {
            String[] parts = ((String) line).split(":\\s?", 2);
            if (parts.length == 2) {
                add(parts[0], parts[1]);
            }
        }
    }

    public RtspHeaders build() {
        return new RtspHeaders(this);
    }
}
