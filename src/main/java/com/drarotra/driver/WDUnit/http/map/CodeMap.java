package com.drarotra.driver.WDUnit.http.map;

import com.drarotra.driver.WDUnit.http.dto.CodeDTO;

/**
 * Passes only a successful answer (status 1); any other status fails with the server's message.
 */
public class CodeMap extends PrepaidMap {

    @Override
    public Object call(Object o) {
        CodeDTO dto = (CodeDTO) super.call(o);
        if (dto.getStatus() != 1) {
            throw new IllegalStateException(dto.getInfo());
        }
        return dto;
    }
}
