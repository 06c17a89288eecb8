// Stand-in for AnyLayer 3.x (goweii, not served by the registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorHelper {
    public static Animator createZoomAlphaInAnim(View target) {
        return zoomAlpha(target, 0.8f, 1f, 0f, 1f);
    }

    public static Animator createZoomAlphaOutAnim(View target) {
        return zoomAlpha(target, 1f, 0.8f, 1f, 0f);
    }

    private static Animator zoomAlpha(View target, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(target, "scaleY", fromScale, toScale),
                ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha));
        set.setDuration(220);
        return set;
    }
}
