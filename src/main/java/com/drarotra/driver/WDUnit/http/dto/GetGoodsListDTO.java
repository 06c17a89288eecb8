/*
 * Carries GoodsListDTO items; a missing list reads as a new empty list that is not stored.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsListDTO extends CodeDTO {

    private List<GoodsListDTO> list;

    public List<GoodsListDTO> getList() {
        return list == null ? new ArrayList<GoodsListDTO>() : list;
    }
}
