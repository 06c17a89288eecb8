package com.drarotra.driver.actvitys;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

/**
 * Drives the compression chain. Each success either posts the next queued runnable or, after the
 * last one, starts the upload.
 */
class CompressCallback implements OnCompressListener {
    final BugCompressRunnable owner;

    CompressCallback(BugCompressRunnable ownerTask) {
        this.owner = ownerTask;
    }

    @Override
    public void onSuccess(File file) {
        this.owner.compressedPaths.add(file.getPath());
        if (!this.owner.pendingTasks.isEmpty()) {
            final Runnable task = (Runnable) this.owner.pendingTasks.pop();
            this.owner.handler.post(task);
        } else {
            // Keyed by compressed path, so two results with the same path collapse into one entry.
            this.owner.activity.compressedFiles = new HashMap<>();
            for (int i = 0; i < this.owner.compressedPaths.size(); i++) {
                File f = new File((String) this.owner.compressedPaths.get(i));
                this.owner.activity.compressedFiles.put((String) this.owner.compressedPaths.get(i), f);
            }

            if (HomebugActivity.uploadTask != null) {
                HomebugActivity.uploadTask.cancel(true);
                HomebugActivity.uploadTask = null;
            }

            HomebugActivity.uploadTask = this.owner.activity.new FeedbackTask(this.owner.activity.compressedFiles, this.owner.activity.feedbackText);
            HomebugActivity.uploadTask.execute(new Void[0]);
        }

    }

    @Override
    public void onError(Throwable th) {
        // A single failure ends the screen; runnables still queued are never posted.
        this.owner.activity.showToast("图片压缩失败");
        this.owner.activity.finish();
    }

    @Override
    public void onStart() {

    }
}
