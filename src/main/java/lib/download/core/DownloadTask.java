/*
 * start guards against a second concurrent run and launches a new thread. On that thread download
 * fetches the body, streams it into the temp file with throttled progress posts, then swaps the
 * temp file into place. Every listener call except onBlockCompleted is posted to the main looper.
 * The running flag is cleared before the final completed or error post, so a listener may start
 * the task again from those callbacks. setPath and setListener must be called before start.
 */
package lib.download.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to a file on a background thread, reporting to its listener on the main
 * thread. The file is written under a ".temp" name and renamed when complete.
 */
public class DownloadTask {
    private final DownloadManager manager;
    private final String url;
    /**
     * Posts to the main looper so listener callbacks never run on the download thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private DownloadListener listener;
    /**
     * Volatile because start reads it on the caller's thread and download writes it on the worker
     * thread.
     */
    private volatile boolean running;

    DownloadTask(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    /**
     * With pathAsDirectory the file keeps the URL's last path segment inside that directory.
     */
    public void setPath(String path, boolean pathAsDirectory) {
        this.path = pathAsDirectory ? new File(path, new File(url.split("\\?")[0]).getName()).getPath() : path;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A second start while running only warns; it does not queue another download.
        if (running) {
            main.post(() -> listener.onWarn(this));
            return;
        }
        running = true;
        main.post(() -> listener.onPending(this, 0, 0));
        // Each run gets its own thread named "download".
        new Thread(this::download, "download").start();
    }

    private void download() {
        File target = new File(path);
        File temp = new File(path + ".temp");
        try (Response response = manager.client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException, which the catch turns
            // into onError.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, which is why progress falls
            // back to bytes read.
            int total = (int) body.contentLength();
            String etag = response.header("ETag");
            // isContinue is always false and soFar 0: each run downloads from the start.
            main.post(() -> listener.onConnected(this, etag, false, 0, total));
            File dir = target.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int soFar = 0;
                long lastReport = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    long now = System.currentTimeMillis();
                    // Progress posts at most once per 100 ms; lastReport starts at 0, so the first
                    // chunk always reports. The last bytes may go unreported before onCompleted.
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        // The lambda needs an effectively final copy of soFar.
                        int done = soFar;
                        main.post(() -> listener.onProgress(this, done, total > 0 ? total : done));
                    }
                }
            }
            // Parsed as (exists && !delete) || !rename: an existing target that cannot be deleted,
            // or a failed rename, aborts the run.
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            // Runs directly on the download thread, before running is cleared.
            listener.onBlockCompleted(this);
            running = false;
            main.post(() -> listener.onCompleted(this));
        } catch (Throwable e) {
            // Any failure, including the rename above, removes the partial temp file before
            // reporting.
            temp.delete();
            running = false;
            main.post(() -> listener.onError(this, e));
        }
    }
}
