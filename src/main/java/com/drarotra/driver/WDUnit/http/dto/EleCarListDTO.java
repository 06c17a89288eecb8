/*
 * Carries EleCarDTO items; getList never returns null, giving a new empty list instead.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class EleCarListDTO extends CodeDTO {

    private List<EleCarDTO> list;

    public List<EleCarDTO> getList() {
        return list == null ? new ArrayList<EleCarDTO>() : list;
    }
}
