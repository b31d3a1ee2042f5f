package com.peltarel.zhuawawa.home.widget;

/**
 * One cell of SelectGridDialog: an icon (a drawable resource id) and its label.
 */
public class DialogGridData {

    private int img;
    private String name;

    public DialogGridData(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
