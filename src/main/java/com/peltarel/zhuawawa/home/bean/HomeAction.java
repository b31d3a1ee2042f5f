/*
 * Plain record for one activity entry: an image, a title, an integer type and a URL.
 */
package com.peltarel.zhuawawa.home.bean;

//活动
public class HomeAction {
    public String img;
    public String title;
    public int type;
    public String url;
}
