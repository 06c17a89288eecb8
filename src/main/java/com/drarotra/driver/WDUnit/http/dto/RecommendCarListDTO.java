/*
 * Holds LeaseCarDTO rows, not RecommendCar items; getList never returns null.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class RecommendCarListDTO extends CodeDTO {

    private List<LeaseCarDTO> list;

    public List<LeaseCarDTO> getList() {
        return list == null ? new ArrayList<LeaseCarDTO>() : list;
    }
}
