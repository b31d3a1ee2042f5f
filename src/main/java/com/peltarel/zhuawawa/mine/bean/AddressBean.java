/*
 * One address entry holding name, phone and address text plus a checked flag.
 */
package com.peltarel.zhuawawa.mine.bean;

public class AddressBean {
    public String name;
    public String phone;
    public String address;
    public boolean isCheck;
}
