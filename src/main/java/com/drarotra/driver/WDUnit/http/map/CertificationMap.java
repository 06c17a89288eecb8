package com.drarotra.driver.WDUnit.http.map;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.WDUnit.http.dto.CertificationDTO;

import rx.functions.Func1;

/**
 * The certification answer has no status: an expired session (data code 2) goes to the login
 * screen, any other nonzero code fails with the server's message.
 */
public class CertificationMap implements Func1<Object, Object> {

    @Override
    public Object call(Object o) {
        CertificationDTO dto = (CertificationDTO) o;
        if (dto.getData().getCode() == 2) {
            ARouter.getInstance().build("/user/login").navigation();
        }
        if (dto.getData().getCode() != 0) {
            throw new IllegalStateException(dto.getInfo());
        }
        return dto;
    }
}
