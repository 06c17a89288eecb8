// Stand-in for AnyLayer 3.x (goweii, not served by the registry): only the members this app calls.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
