package lib.download.core;

/**
 * Callbacks of one download, all on the main thread: pending, connected, progress..., then
 * completed or error.
 */
public abstract class DownloadListener {

    protected abstract void onPending(DownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void onConnected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

    protected abstract void onProgress(DownloadTask task, int soFarBytes, int totalBytes);

    /**
     * Called on the download thread once the file is complete, before onCompleted.
     */
    protected abstract void onBlockCompleted(DownloadTask task);

    protected abstract void onRetry(DownloadTask task, Throwable e, int retryingTimes, int soFarBytes);

    protected abstract void onCompleted(DownloadTask task);

    protected abstract void onPaused(DownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void onError(DownloadTask task, Throwable e);

    /**
     * The same task was started again while it runs.
     */
    protected abstract void onWarn(DownloadTask task);
}
