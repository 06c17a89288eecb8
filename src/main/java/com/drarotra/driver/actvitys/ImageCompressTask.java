/*
 * Compresses one image file with Luban when run, handing the result to ImageCompressCallback to
 * continue the chain. The queue, output path list and handler are the same objects for every task
 * of one submission.
 */
package com.drarotra.driver.actvitys;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import top.zibin.luban.Luban;

class ImageCompressTask implements Runnable {
    final LinkedList tasks;
    final Handler handler;
    final ArrayList paths;
    String path;
    final FeedbackActivity activity;
    ImageCompressTask(FeedbackActivity context, String path, ArrayList pathslist,
            LinkedList tasks, Handler handler) {
        this.activity = context;
        this.paths = pathslist;
        this.tasks = tasks;
        this.handler = handler;
        this.path = path;
    }
    @Override
    public void run() {
        Luban.Builder builder = Luban.with(activity);
        builder.load(new File(path));
        // Luban leaves files of 3 KB or less uncompressed.
        builder.ignoreBy(3); // 设置忽略大小单位KB
        builder.setCompressListener(new ImageCompressCallback(this));
        builder.launch();
    }
}
