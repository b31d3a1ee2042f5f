/*
 * Serializable holder of a single status string, given at construction.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.io.Serializable;

/**
 * 娃娃盒
 */
public class GiftDataBean implements Serializable {
    public String status;//status 通过5=>已提交申请，6=>已发货申请，status三种状态代表我的娃娃，8的时候代表娃娃已处理

    public GiftDataBean(String status) {
        this.status = status;
    }
}
