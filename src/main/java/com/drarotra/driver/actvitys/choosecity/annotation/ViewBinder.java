package com.drarotra.driver.actvitys.choosecity.annotation;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills each field marked {@link FieldResId} with the view of that id.
 */
public class ViewBinder {

    public static void bind(Activity activity) {
        bind(activity, activity.getWindow().getDecorView());
    }

    /**
     * Views are looked up under root.
     */
    public static void bind(Object target, View root) {
        for (Field field : target.getClass().getDeclaredFields()) {
            FieldResId id = field.getAnnotation(FieldResId.class);
            if (id != null) {
                field.setAccessible(true);
                try {
                    field.set(target, root.findViewById(id.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
