/*
 * Carries StoreListDTO entries; getList returns a new, unstored empty list when none came.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class GetStoreListDTO extends CodeDTO {

    private List<StoreListDTO> list;

    public List<StoreListDTO> getList() {
        return list == null ? new ArrayList<StoreListDTO>() : list;
    }
}
