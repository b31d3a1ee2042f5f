package com.peltarel.zhuawawa.mine.bean;

/**
 * A district of the address picker (DialogSelectAddress).
 */
public class District {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * WheelPicker shows each item as its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
