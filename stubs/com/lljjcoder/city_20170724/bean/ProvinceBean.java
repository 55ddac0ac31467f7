/* Stand-in for CityPickerView (com.lljjcoder, not served by Maven Central): a picked province. */
package com.lljjcoder.city_20170724.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
