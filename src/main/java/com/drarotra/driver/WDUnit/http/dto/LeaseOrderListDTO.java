/*
 * An answer with a BaseDTO data object, which may be null, and a list of OrderListDTO rows that
 * reads as a new empty list when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class LeaseOrderListDTO extends CodeDTO {

    private BaseDTO data;
    private List<OrderListDTO> list;

    public BaseDTO getData() {
        return data;
    }

    public List<OrderListDTO> getList() {
        return list == null ? new ArrayList<OrderListDTO>() : list;
    }
}
