/*
 * Mutable holder for a single MultiHolder.
 */
package hls;

import app.task.MultiHolder;

public final class HlsTask {
    public MultiHolder holder;
}
