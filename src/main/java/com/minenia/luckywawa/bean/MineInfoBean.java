package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getMineInfo; no caller reads its fields.
 */
public class MineInfoBean {

}
