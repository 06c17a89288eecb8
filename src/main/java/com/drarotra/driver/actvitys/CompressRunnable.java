package com.drarotra.driver.actvitys;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import top.zibin.luban.Luban;

/**
 * Compresses one file per run. Its fields are shared with every other runnable in the same chain
 * and with CompressCallback.
 */
class BugCompressRunnable implements Runnable {
    String path;
    final LinkedList pendingTasks;
    final ArrayList compressedPaths;
    final Handler handler;
    final HomebugActivity activity;

    BugCompressRunnable(HomebugActivity activity, String path, ArrayList compressedPaths, LinkedList pendingTasks, Handler handler) {
        this.activity = activity;
        this.compressedPaths = compressedPaths;
        this.pendingTasks = pendingTasks;
        this.handler = handler;
        this.path = path;
    }

    @Override
    public void run() {
        final CompressCallback compressCallback = new CompressCallback(this);
        Luban.Builder builder = Luban.with(this.activity);
        builder.load(new File(this.path));
        builder.ignoreBy(3);
        builder.setCompressListener(compressCallback);
        // The next runnable is posted only from the callback, so at most one compression is in
        // flight.
        builder.launch();
    }
}
