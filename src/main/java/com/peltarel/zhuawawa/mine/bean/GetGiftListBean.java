/*
 * Holds the exchangeable gift list; each DataBean is Parcelable so a gift can travel to another
 * screen as an extra. The Creator and the private constructor read the five string fields in
 * writeToParcel's order.
 */
package com.peltarel.zhuawawa.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of MineNetWorkHttp.giftConverList: the gifts that can be exchanged.
 */
public class GetGiftListBean {

    public List<DataBean> data;

    /**
     * A gift; it goes to GiftDetailsActivity as the Parcelable extra "gift_deatile".
     */
    public static class DataBean implements Parcelable {

        public String id;
        public String name;
        public String img;
        public String convert_num;
        public String quantity;

        /**
         * Android calls CREATOR to rebuild gifts from a Parcel, one at a time or as arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public DataBean() {
        }

        /**
         * The order must match writeToParcel: id, name, img, convert_num, quantity. A mismatch
         * shifts values into the wrong fields.
         */
        private DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            img = in.readString();
            convert_num = in.readString();
            quantity = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(convert_num);
            dest.writeString(quantity);
        }

        /**
         * No file descriptors are written, so this reports 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
