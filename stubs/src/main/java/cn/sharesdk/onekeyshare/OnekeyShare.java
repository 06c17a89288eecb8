// Stand-in for MobTech ShareSDK / MobSDK (not served; sharing goes through outside servers): only the members this app calls.
// No share platform can be reached here, so show() opens the system share sheet with the title, text and link instead of
// OnekeyShare's platform panel.
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private String title, titleUrl, text, imageUrl, url;
    private PlatformActionListener callback;

    public void setTitle(String s) { title = s; }
    public void setTitleUrl(String s) { titleUrl = s; }
    public void setText(String s) { text = s; }
    public void setImageUrl(String s) { imageUrl = s; }
    public void setUrl(String s) { url = s; }
    public void setCallback(PlatformActionListener listener) { callback = listener; }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + (url == null || url.isEmpty() ? "" : " " + url));
        try {
            context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(null, 0, e);
        }
    }
}
