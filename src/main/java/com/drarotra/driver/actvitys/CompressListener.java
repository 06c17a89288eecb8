/*
 * Receives Luban's callbacks for one image compression and drives the chain that compresses images
 * one by one and then publishes. Each success records the output path in the list shared through
 * PublishCompressRunnable. It then either posts the next queued runnable on the shared Handler or,
 * once the queue is empty, turns every recorded path into a file map and starts a fresh
 * PublishTask. A compression error shows a toast and closes the activity, and the remaining queued
 * images are never posted.
 */
package com.drarotra.driver.actvitys;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

//压缩监听器
class CompressListener implements OnCompressListener {
    final PublishCompressRunnable runnable;

    CompressListener(PublishCompressRunnable runnable){
        this.runnable = runnable;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        runnable.compressedPaths.add(file.getPath());

        // Compressions run strictly one after another, because the next one is posted only from
        // this success callback, so compressedPaths keeps the order in which paths were queued.
        if (!runnable.pendingTasks.isEmpty()) {
            Runnable next = (Runnable) runnable.pendingTasks.pop();
            runnable.handler.post(next);
        } else {
            // Last image done: the map is keyed by compressed path, so two identical output paths
            // would collapse into one entry.
            runnable.activity.imageFiles = new HashMap<>();
            for (int i = 0; i < runnable.compressedPaths.size(); i++) {
                File cleverFile = new File((String) runnable.compressedPaths.get(i));
                runnable.activity.imageFiles.put((String) runnable.compressedPaths.get(i), cleverFile);
            }

            // Any earlier publish task still held in the static field is cancelled before being
            // replaced, so only the newest task is kept.
            if(PublishActvity.currentTask != null){
                PublishActvity.currentTask.cancel(true);
                PublishActvity.currentTask = null;
            }

            String.valueOf(runnable.activity.imageFiles.size());
            // Inner-class creation needs the enclosing activity, hence runnable.activity.new;
            // content is the text captured when the publish button was pressed.
            PublishActvity.currentTask = runnable.activity.new PublishTask(runnable.activity.imageFiles, runnable.activity.content);
            PublishActvity.currentTask.execute();
        }
    }

    @Override
    public void onError(Throwable e) {
        runnable.activity.showToast("图片压缩失败");
        runnable.activity.finish();
    }
}
