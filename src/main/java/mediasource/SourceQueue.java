/*
 * FIFO queue of PeriodInfo; handle appends at the tail and, like ArrayDeque, throws on null.
 */
package mediasource;

import java.util.ArrayDeque;

import misc.PeriodInfo;

public final class SourceQueue {
    public final ArrayDeque<PeriodInfo> periods = new ArrayDeque<>();

    public void handle(PeriodInfo period) {
        periods.add(period);
    }
}
