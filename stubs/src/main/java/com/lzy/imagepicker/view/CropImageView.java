// Stand-in for ImagePicker (jeasonlzy, not served by the registry): only the members this app calls.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum Style { RECTANGLE, CIRCLE }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
