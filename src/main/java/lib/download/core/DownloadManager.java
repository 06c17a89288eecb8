/*
 * Supplies DownloadTask instances that all share one OkHttp client; the client goes through the
 * ServerRedirect interceptor.
 */
package lib.download.core;

import com.drarotra.core.http.ServerRedirect;

import okhttp3.OkHttpClient;

/**
 * Creates download tasks; they share one HTTP client.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    /**
     * Package-private so DownloadTask can reach it.
     */
    final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();

    public static DownloadManager getInstance() {
        return instance;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(this, url);
    }
}
