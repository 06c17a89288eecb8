/*
 * Carries StationDTO entries; getList never returns null.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class StationListDTO extends CodeDTO {

    private List<StationDTO> list;

    public List<StationDTO> getList() {
        return list == null ? new ArrayList<StationDTO>() : list;
    }
}
