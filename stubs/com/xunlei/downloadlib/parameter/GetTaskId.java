// Stand-in for Xunlei's task id.
package com.xunlei.downloadlib.parameter;

public class GetTaskId {
    public long taskId;
}
