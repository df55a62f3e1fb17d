package hls;

import app.task.MultiHolder;

public final class HlsTask {
    /** Its target is the HlsHost. */
    public MultiHolder holder;
}
