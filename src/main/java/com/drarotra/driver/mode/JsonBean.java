/*
 * Feeds a picker: each JsonBean names a top-level entry and owns a list of CityBean, each of which
 * holds its own list of plain strings, and the picker gets each entry's label from
 * getPickerViewText, which returns name.
 */
package com.drarotra.driver.mode;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;


    public String getName() {
        return name;
    }

    /**
     * The accessor names differ from the field name city.
     */
    public List<CityBean> getCityList() {
        return city;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }


    // 显示在PickerView上面的字符串
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

    }

}
