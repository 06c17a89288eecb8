// Stand-in for AnyLayer 3.x (goweii, not served by the registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A view shown over the activity's window content (see DialogLayer for how it is built). */
public abstract class Layer {
    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    private final List<DataBinder> binders = new ArrayList<>();
    private final List<Object[]> clicks = new ArrayList<>();
    protected AnimatorCreator animatorCreator;
    private ViewGroup parent;
    private View layerView;
    private View content;
    private boolean dismissing;

    /** Builds the layer's whole view and its content view (the one the animators and getView work on). */
    protected abstract View onCreateLayer();

    protected abstract View getContentView();

    protected abstract ViewGroup getParent();

    public Layer bindData(DataBinder dataBinder) {
        binders.add(dataBinder);
        return this;
    }

    public Layer onClick(OnClickListener listener, int viewId, int... viewIds) {
        clicks.add(new Object[]{listener, viewId, viewIds});
        return this;
    }

    public Layer onClickToDismiss(int viewId, int... viewIds) {
        return onClick(null, viewId, viewIds);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    public void show() {
        if (layerView != null) return;
        parent = getParent();
        layerView = onCreateLayer();
        content = getContentView();
        for (Object[] click : clicks) {
            final OnClickListener listener = (OnClickListener) click[0];
            View.OnClickListener onClick = v -> {
                if (listener == null) dismiss();
                else listener.onClick(Layer.this, v);
            };
            View first = getView((Integer) click[1]);
            if (first != null) first.setOnClickListener(onClick);
            for (int id : (int[]) click[2]) {
                View view = getView(id);
                if (view != null) view.setOnClickListener(onClick);
            }
        }
        parent.addView(layerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (DataBinder binder : binders) binder.bindData(this);
        Animator in = animatorCreator == null ? null : animatorCreator.createInAnimator(content);
        if (in != null) in.start();
    }

    public void dismiss() {
        if (layerView == null || dismissing) return;
        dismissing = true;
        Animator out = animatorCreator == null ? null : animatorCreator.createOutAnimator(content);
        if (out == null) {
            remove();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove();
            }
        });
        out.start();
    }

    private void remove() {
        parent.removeView(layerView);
        layerView = null;
        content = null;
        dismissing = false;
    }
}
