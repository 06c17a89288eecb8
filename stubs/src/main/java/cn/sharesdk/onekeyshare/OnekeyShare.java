// Stand-in for MobTech ShareSDK / MobSDK (not served; sharing goes through outside servers): only the members this app calls.
// No share platform can be reached here, so show() opens no panel: with no callback set (the app
// sets none) OnekeyShare's own default is to toast the outcome, which here is 分享失败.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class OnekeyShare {
    private String title, titleUrl, text, imageUrl, url;

    public void setTitle(String s) { title = s; }
    public void setTitleUrl(String s) { titleUrl = s; }
    public void setText(String s) { text = s; }
    public void setImageUrl(String s) { imageUrl = s; }
    public void setUrl(String s) { url = s; }

    public void show(Context context) {
        Log.i("OnekeyShare", "no share platform available; not shared: " + title + " " + text + " " + url + " " + titleUrl + " " + imageUrl);
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
