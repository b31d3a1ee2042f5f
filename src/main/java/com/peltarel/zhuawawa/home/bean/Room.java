/*
 * Room list entry that Android can pass between components as a Parcelable. The public fields are
 * filled from a response, and writeToParcel flattens them in a fixed order that the private Parcel
 * constructor reads back in the same order through CREATOR. Integer status codes are kept apart
 * from the string room_status. Adding a field means adding a write and a read at the same position
 * in both sequences.
 */
package com.peltarel.zhuawawa.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Room implements Parcelable {

    public String room_id;
    public String room_status;
    public String wawa_id;
    public String room_name;
    /**
     * Integer status, to be compared with the STATUS_ constants below; room_status is a separate
     * string field.
     */
    public int status;
    public String wawa_type_id;
    public String giftname;
    public int spendcoin;
    public String gifticon;
    public String label;
    public int wait_nums;
    public int rooms;
    public int free_rooms;
    public String fac_id;
    public String room_no;
    public String total_piece;
    public String user_haved;
    public String room_type;

    /**
     * Status codes 0 to 4; STATUS_GAMING and STATUS_OFFLINE are not part of STATUS_ARRAY.
     */
    public static final int STATUS_ONLINE = 0;
    public static final int STATUS_ADD = 1;
    public static final int STATUS_MAINTENANCE = 2;
    public static final int STATUS_GAMING = 3;
    public static final int STATUS_OFFLINE = 4;

    /**
     * Order is ADD, ONLINE, MAINTENANCE, so index 0 holds 1 and index 1 holds 0; code that looks
     * values up by index must follow this order, not the numeric values.
     */
    public static final int[] STATUS_ARRAY = new int[]{STATUS_ADD, STATUS_ONLINE, STATUS_MAINTENANCE};

    /**
     * Source-only annotation with no IntDef or members, so it vanishes at compile time and
     * enforces nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * Public no-arg constructor for building a Room field by field, apart from the Parcel path.
     */
    public Room() {
    }

    /**
     * Reads must follow writeToParcel exactly: 15 strings and 5 ints in the same order. One step
     * out of place shifts every later value or misreads a string as an int.
     */
    private Room(Parcel in) {
        room_id = in.readString();
        room_status = in.readString();
        wawa_id = in.readString();
        room_name = in.readString();
        status = in.readInt();
        wawa_type_id = in.readString();
        giftname = in.readString();
        spendcoin = in.readInt();
        gifticon = in.readString();
        label = in.readString();
        wait_nums = in.readInt();
        rooms = in.readInt();
        free_rooms = in.readInt();
        fac_id = in.readString();
        room_no = in.readString();
        total_piece = in.readString();
        user_haved = in.readString();
        room_type = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Room objects and arrays from a
     * Parcel.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(room_id);
        dest.writeString(room_status);
        dest.writeString(wawa_id);
        dest.writeString(room_name);
        dest.writeInt(status);
        dest.writeString(wawa_type_id);
        dest.writeString(giftname);
        dest.writeInt(spendcoin);
        dest.writeString(gifticon);
        dest.writeString(label);
        dest.writeInt(wait_nums);
        dest.writeInt(rooms);
        dest.writeInt(free_rooms);
        dest.writeString(fac_id);
        dest.writeString(room_no);
        dest.writeString(total_piece);
        dest.writeString(user_haved);
        dest.writeString(room_type);
    }
}
