/*
 * Response extending CodeDTO with a LeaseCarDTO list; getList returns a fresh, unstored empty list
 * when none was set.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class CarTypeListDTO extends CodeDTO{
    private List<LeaseCarDTO> list;

    public List<LeaseCarDTO> getList() {
        return list == null ? new ArrayList<LeaseCarDTO>() : list;
    }

    public void setList(List<LeaseCarDTO> list) {
        this.list = list;
    }
}
