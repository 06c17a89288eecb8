/*
 * Like LeaseOrderListDTO, it holds a BaseDTO data object that may be null and a list, here of
 * RechargeDTO, that reads as a new empty list when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class RechargeListDTO extends CodeDTO {

    private BaseDTO data;
    private List<RechargeDTO> list;

    public BaseDTO getData() {
        return data;
    }

    public List<RechargeDTO> getList() {
        return list == null ? new ArrayList<RechargeDTO>() : list;
    }
}
