package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getShowInviteBtn: is_show_btn 1 shows the invite-code button.
 */
public class ShowInviteBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int is_show_btn;

        public int getIs_show_btn() {
            return is_show_btn;
        }
    }
}
