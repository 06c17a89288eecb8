package com.drarotra.charge;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The screen behind /base/web is registered by another part. Until its route group is there, a
 * plain activity answers the path, so that the request (and its extras) shows as a started screen.
 */
final class WebRoute {
    @SuppressWarnings("unchecked")
    static void answerIfMissing() throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        if (((Map<String, ?>) field(warehouse, "groupsIndex")).containsKey("base")) return;
        ((Map<String, RouteMeta>) field(warehouse, "routes")).put("/base/web",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/base/web", "base", null, -1, Integer.MIN_VALUE));
    }

    private static Object field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
