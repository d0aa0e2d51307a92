/*
 * Wraps a list of WorkerData. The list is stored and returned as the same reference, not copied.
 */
package com.melretro.app.push.data;

import base.app.core.push.topics.WorkerData;

import java.util.List;

public class WorkerDataList {

    private final List<WorkerData> workerDataList;

    public WorkerDataList(List<WorkerData> workerDataList) {
        this.workerDataList = workerDataList;
    }

    public List<WorkerData> getWorkerDataList() {
        return workerDataList;
    }
}
