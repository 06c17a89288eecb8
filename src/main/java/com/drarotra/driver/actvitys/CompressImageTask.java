/*
 * Compresses one image file with Luban and passes the outcome to a new CompressImageCallback.
 * Every task in a batch shares the same result list, pending queue and Handler. That sharing lets
 * the callback collect paths in finish order and post the next task only after the current one
 * succeeds.
 */
package com.drarotra.driver.actvitys;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import top.zibin.luban.Luban;

class CompressImageTask implements Runnable {

    final RefundActivity activity;
    /**
     * Raw lists, written by the callback; the same instance is passed to every task of one batch.
     */
    final ArrayList compressedPaths;
    final LinkedList pendingTasks;
    final Handler handler;
    String path;

    CompressImageTask(RefundActivity activity, String path, ArrayList compressedPaths,
                      LinkedList pendingTasks, Handler handler) {
        this.activity = activity;
        this.compressedPaths = compressedPaths;
        this.pendingTasks = pendingTasks;
        this.handler = handler;
        this.path = path;
    }

    @Override
    public void run() {
        Luban.Builder builder = Luban.with(activity);
        builder.load(new File(path));
        builder.ignoreBy(3);
        builder.setCompressListener(new CompressImageCallback(this));
        // Compression runs asynchronously; run returns before the callback fires.
        builder.launch();
    }
}
