/*
 * Compresses one image file with Luban and hands the outcome to a CompressListener that reads this
 * object's fields. Each instance holds the batch's shared queue, output list and Handler created
 * in PublishActvity.compressImages, so the listener can post the next runnable or, after the last
 * one, start the upload.
 */
package com.drarotra.driver.actvitys;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import top.zibin.luban.Luban;

//压缩runnable
class PublishCompressRunnable implements Runnable {
    final PublishActvity activity;
    final LinkedList pendingTasks;
    final ArrayList compressedPaths;
    final Handler handler;
    String path;

    PublishCompressRunnable(PublishActvity activity, String path, ArrayList compressedPaths, LinkedList pendingTasks, Handler handler) {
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
        // Luban passes files under the ignoreBy size limit through without compressing them.
        builder.ignoreBy(3);
        builder.setCompressListener(new CompressListener(this));
        // launch works asynchronously: this method returns at once, and the outcome arrives in the
        // listener.
        builder.launch();
    }
}
