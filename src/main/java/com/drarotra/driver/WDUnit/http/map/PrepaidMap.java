package com.drarotra.driver.WDUnit.http.map;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;

import rx.functions.Func1;

/**
 * Passes the answer on whatever its status, so the caller reads the status itself. An expired
 * session (code 2) goes to the login screen and fails with the server's message.
 */
public class PrepaidMap implements Func1<Object, Object> {

    @Override
    public Object call(Object o) {
        CodeDTO dto = (CodeDTO) o;
        if (dto.getCode() == 2) {
            ARouter.getInstance().build("/user/login").navigation();
            throw new IllegalStateException(dto.getInfo());
        }
        return dto;
    }
}
