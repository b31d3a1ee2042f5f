/*
 * Record for one notice between two users: the first user's id, name and avatar, the target user's
 * id, user2 name and second avatar, then type, a long timestamp, title, content, status,
 * status_name and desc.
 */
package com.peltarel.zhuawawa.home.bean;

public class NewNotice {
    public String notice_id;
    public String user_id;
    public String user;
    public String avatar_thumb;
    public String to_user_id;
    public String user2;
    public String avatar_thumb2;
    public String type;
    public long ctime;
    public String title;
    public String content;
    public String status;
    public String status_name;
    public String desc;
}
