/*
 * Receives Luban's result for one ImageCompressTask and moves the chain on: each success records
 * the compressed path and posts the next queued task, and the success that finds the queue empty
 * builds the path-to-file map and starts the upload.
 */
package com.drarotra.driver.actvitys;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

class ImageCompressCallback implements OnCompressListener {
    final ImageCompressTask task;
    ImageCompressCallback(ImageCompressTask task) {
        this.task = task;
    }
    @Override
    public void onStart() {}
    @Override
    public void onSuccess(File file) {
        task.paths.add(file.getPath());
        // With three images the first two successes post the next task; only the third reaches the
        // upload code below.
        if (!task.tasks.isEmpty()) {
            Runnable r = (Runnable) task.tasks.pop();
            task.handler.post(r);
            return;
        }
        task.activity.imageFiles = new HashMap<>();
        for (int i = 0; i < task.paths.size(); i++) {
            File image = new File((String) task.paths.get(i));
            task.activity.imageFiles.put((String) task.paths.get(i), image);
        }
        if (FeedbackActivity.uploadTask != null) {
            FeedbackActivity.uploadTask.cancel(true);
            FeedbackActivity.uploadTask = null;
        }
        FeedbackActivity.uploadTask = task.activity.new FeedbackUploadTask(task.activity
                .imageFiles, task.activity.content);
        FeedbackActivity.uploadTask.execute();
    }
    @Override
    public void onError(Throwable e) {
        // A compression error shows a toast and closes the screen; no upload is attempted.
        task.activity.showToast("图片压缩失败");
        task.activity.finish();
    }
}
