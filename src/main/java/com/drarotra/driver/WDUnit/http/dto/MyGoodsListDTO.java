/*
 * Carries MyGoodsDTO entries; getList never returns null.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsListDTO extends CodeDTO {

    private List<MyGoodsDTO> list;

    public List<MyGoodsDTO> getList() {
        return list == null ? new ArrayList<MyGoodsDTO>() : list;
    }
}
