/*
 * Opens the url from the launching intent in a WebView under the given title, choosing the API
 * base according to the chargeFlag extra.
 */
package com.drarotra.driver.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;

@Route(path = "/base/web")
public class WebViewActivity extends BaseActivity {
    private String url;
    private String title;
    @BindView(R.id.webView)
    WebView webView;
    private int chargeFlag;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_web);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        chargeFlag = getIntent().getIntExtra("chargeFlag", 0);
        setTitleText(title);
        setBackButton(null);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setBackgroundColor(0);
        // chargeFlag 1 always adds the main API base in front of url. Otherwise a url starting
        // with "http" loads unchanged and any other value, such as "help/terms", gets the driver
        // API base in front; in that branch url must not be null.
        if(chargeFlag ==1){
            webView.loadUrl("http://app.example/api/" +url);

        }else{
            webView.loadUrl(url.startsWith("http") ? url : "http://app.example/driverApi/" +url);
        }
    }


}
