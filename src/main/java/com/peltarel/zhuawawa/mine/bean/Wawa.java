/*
 * Holds one item's id, name, icon and count. It can move between Android components either as a
 * Parcel or through Java serialization.
 */
package com.peltarel.zhuawawa.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 娃娃，毛绒绒
 */
public class Wawa implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable as long as the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = -1852370528344737271L;
    public String wawa_id;
    public String giftname;
    public String gifticon;
    public int num;

    /**
     * Android requires this CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<Wawa> CREATOR = new Creator<Wawa>() {
        @Override
        public Wawa createFromParcel(Parcel source) {
            return new Wawa(source);
        }

        @Override
        public Wawa[] newArray(int size) {
            return new Wawa[size];
        }
    };

    public Wawa() {
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then the int. Changing one
     * order without the other mixes the fields up.
     */
    private Wawa(Parcel in) {
        wawa_id = in.readString();
        giftname = in.readString();
        gifticon = in.readString();
        num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wawa_id);
        dest.writeString(giftname);
        dest.writeString(gifticon);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the id and count; for example, wawa_id 5 and num 2 give 5:2.
        return wawa_id + ":" + num;
    }
}
