/*
 * Handles the result of compressing one image. On success it stores the output path, then either
 * posts the next queued CompressImageTask or, once the queue is empty, builds the activity's file
 * map and starts the refund upload. On error it shows a toast and closes the activity. Each task
 * makes its own callback, so the images compress one after another through the shared queue.
 */
package com.drarotra.driver.actvitys;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

/**
 * 压缩图片回调
 */
class CompressImageCallback implements OnCompressListener {
    final CompressImageTask task;

    CompressImageCallback(CompressImageTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        task.compressedPaths.add(file.getPath());
        if (!task.pendingTasks.isEmpty()) {
            // The queue holds CompressImageTask instances, so the cast is safe.
            Runnable runnable = (Runnable) task.pendingTasks.pop();
            task.handler.post(runnable);
        } else {
            // 全部压缩完成，开始上传
            task.activity.imageFiles = new HashMap<>();
            for (int i = 0; i < task.compressedPaths.size(); i++) {
                String pathName = (String) task.compressedPaths.get(i);
                File file1 = new File(pathName);
                // Each key is the compressed path, so two identical output paths would collapse
                // into one entry.
                task.activity.imageFiles.put((String) task.compressedPaths.get(i), file1);
            }
            // Any earlier upload is cancelled first, so only the newest one reports back.
            if (RefundActivity.uploadTask != null) {
                RefundActivity.uploadTask.cancel(true);
                RefundActivity.uploadTask = null;
            }
            RefundActivity.uploadTask = task.activity.new RefundUploadTask(task.activity.imageFiles, task.activity.proNo,
                    task.activity.reason, task.activity.orderId, task.activity.refundType, task.activity.money);
            RefundActivity.uploadTask.execute();
        }
    }

    @Override
    public void onError(Throwable e) {
        task.activity.showToast("图片压缩失败");
        task.activity.finish();
    }
}
