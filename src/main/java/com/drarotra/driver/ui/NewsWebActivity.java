/*
 * Shows a news page in an in-app WebView and shares that news item through the one-key share
 * panel. onCreate reads the url, title and serialized news item from the launching intent, loads
 * the url under the API base and registers with the WeChat API. Tapping the share icon builds the
 * share from the news item with this activity as callback. Share results are posted as Messages to
 * the UI handler and reach handleMessage, which shows a toast only for failures.
 */
package com.drarotra.driver.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.mode.HomeNewsMode;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class NewsWebActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {
    private String url;
    private String title;
    @BindView(R.id.webView)
    WebView webView;
    private IWXAPI wxApi;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * The intent must carry a "news" extra, because onCreate and the share click both dereference
     * this field.
     */
    private HomeNewsMode news;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_state);
    }


    protected void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every clicked link loads inside this same WebView, and returning true stops the
                // WebView from handling it a second time.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar1 != null) {
                    // Full progress hides the bar; any other value shows the bar with the current
                    // percentage.
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }
                }
            }
        });
    }


    @Override
    public boolean handleMessage(Message message) {
        // Only what == 1, which onError sends, shows a toast here; cancel sends 0 and completion
        // leaves what at its default of 0, so neither does anything in this method.
        if (message.what == 1) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
        // Returning false reports that this callback did not consume the message.
        return false;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
        showToast("取消分享");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;

        UIHandler.sendMessage(msg, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        news = (HomeNewsMode) getIntent().getSerializableExtra("news");
        news.getImgur();
        setTitleText(title);
        setBackButton(null);

        // webView must already be bound at this point, because its settings are read right after
        // super.onCreate.
        WebSettings webSettings = webView.getSettings();
        initWebView();
        // Wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Color 0 is fully transparent, so the activity background shows through behind the page.
        webView.setBackgroundColor(0);
        webView.loadUrl("http://app.example/api/" + url);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        MobSDK.submitPolicyGrantResult(true, null);
    }

    @OnClick(R.id.page_skip_img)
    public void onViewClicked() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(news.getTitle());
        // The title link and the share link both point at the news page for this item's id.
        oks.setTitleUrl(  "http://app.example/api/news/get-news-page?news_id="+news.getId());
        oks.setText(news.getIntro());
        oks.setImageUrl(news.getImgur());
        oks.setUrl(  "http://app.example/api/news/get-news-page?news_id="+news.getId());
        oks.setCallback(this);
        oks.show(MobSDK.getContext());
    }
}
