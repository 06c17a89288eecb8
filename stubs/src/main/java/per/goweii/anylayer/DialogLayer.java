// Stand-in for AnyLayer 3.x (goweii, not served by the registry): only the members this app calls.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Inflates the content layout into a full-window frame on the activity's decor view, at the given gravity. */
public class DialogLayer extends Layer {
    private final Context context;
    private int contentLayoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private View content;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int contentViewId) {
        contentLayoutId = contentViewId;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        backgroundColor = Color.argb(153, 0, 0, 0);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    @Override
    protected View onCreateLayer() {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(backgroundColor);
        frame.setClickable(true);
        // Only taps outside the content dismiss the layer, since this stub ignores the back key,
        // which closes AnyLayer dialogs by default.
        frame.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        content = LayoutInflater.from(context).inflate(contentLayoutId, frame, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        frame.addView(content, params);
        return frame;
    }

    @Override
    protected View getContentView() {
        return content;
    }

    @Override
    protected ViewGroup getParent() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (ViewGroup) ((Activity) c).getWindow().getDecorView();
    }
}
