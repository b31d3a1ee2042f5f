package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * A province of the address picker (DialogSelectAddress).
 */
public class Province {

    private String name;
    private List<City> cities;

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * WheelPicker shows each item as its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
