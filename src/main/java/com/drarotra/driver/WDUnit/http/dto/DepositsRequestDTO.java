/*
 * CodeDTO response pairing a BaseDTO with a list of DepositsDTO records; each getter returns a new
 * empty object, not stored, when its field is null.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.util.ArrayList;
import java.util.List;

public class DepositsRequestDTO extends CodeDTO {
    private BaseDTO data;
    private List<DepositsDTO> list;

    public BaseDTO getData() {
        return data == null ? new BaseDTO() : data;
    }

    public List<DepositsDTO> getList() {
        return list == null ? new ArrayList<DepositsDTO>() : list;
    }

    public void setData(BaseDTO data) {
        this.data = data;
    }

    public void setList(List<DepositsDTO> list) {
        this.list = list;
    }
}
