// Stand-in for Xunlei's native download engine: it records the tasks started.
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

import java.util.ArrayList;
import java.util.List;

public class XLTaskHelper {
    public final List<GetTaskId> started = new ArrayList<>();

    public static void startTask(XLTaskHelper helper, GetTaskId task) {
        helper.started.add(task);
    }
}
