/*
 * Plain pair of a parameter name and an int type code, read and written through getters and
 * setters with no checks.
 */
package com.drarotra.driver.entity;

public class ParaInfo {
    /**
     * 参数名
     */
    String paraName;
    /**
     * 参数类型
     */
    int type;

    public String getParaName() {
        return paraName;
    }

    public int getType() {
        return type;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
