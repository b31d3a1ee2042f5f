/*
 * Holds the delivery address reply, whose DataBean entries are Parcelable so an address can pass
 * between screens. The Creator and the private constructor read the six string fields back in the
 * same order that writeToParcel writes them.
 */
package com.peltarel.zhuawawa.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of MineNetWorkHttp.getAddList: the user's delivery addresses.
 */
public class AddListBean {

    public List<DataBean> data;

    /**
     * An address; it travels between the address screens as a Parcelable extra.
     */
    public static class DataBean implements Parcelable {

        public String addr_id;
        public String username;
        public String mobile;
        public String addr;
        public String addr_info;
        /**
         * "1" for the default address, "0" otherwise, as addAddress and changeAddress send it.
         */
        public String is_default;

        /**
         * Android calls CREATOR to rebuild addresses from a Parcel, one at a time or as arrays.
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

        /**
         * Builds an empty address with every field null, to be filled in field by field.
         */
        public DataBean() {
        }

        /**
         * Reads must follow writeToParcel's order exactly: addr_id, username, mobile, addr,
         * addr_info, is_default. Reordering either side swaps values between fields.
         */
        private DataBean(Parcel in) {
            addr_id = in.readString();
            username = in.readString();
            mobile = in.readString();
            addr = in.readString();
            addr_info = in.readString();
            is_default = in.readString();
        }

        /**
         * Any value other than "1", null included, counts as not default.
         */
        public boolean isDefault() {
            return "1".equals(is_default);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addr_id);
            dest.writeString(username);
            dest.writeString(mobile);
            dest.writeString(addr);
            dest.writeString(addr_info);
            dest.writeString(is_default);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
