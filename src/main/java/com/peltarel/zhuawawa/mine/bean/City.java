package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * A city of the address picker (DialogSelectAddress).
 */
public class City {

    private String name;
    private List<District> districts;

    public String getName() {
        return name;
    }

    public List<District> getDistricts() {
        return districts;
    }

    /**
     * WheelPicker shows each item as its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
