/*
 * Response for a scratch-card list, written with private fields and getter/setter pairs instead of
 * the public fields the sibling beans use. The outer object wraps a code, a message and one
 * DataBean; DataBean holds two balance strings and the list of GgkBean card entries. Every value
 * in the whole tree, the code included, is a String, so callers must parse anything numeric. The
 * accessors only read or assign and do no validation or copying.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.ArrayList;

public class GuaGuaCardListBean {

    /**
     * Unlike the int code in the other responses here, this code is a String, so a check must
     * compare text, for example "0".equals(getCode()), and not use ==.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so getData().getGgk() must guard against null.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Balance section: user_coin and user_money come as strings and need parsing before any
     * arithmetic.
     */
    public static class DataBean {

        private String user_coin;
        private String user_money;
        /**
         * Declared as ArrayList and not List, so only an ArrayList can be passed to setGgk.
         */
        private ArrayList<GgkBean> ggk;

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's contents.
         */
        public ArrayList<GgkBean> getGgk() {
            return ggk;
        }

        /**
         * Keeps the given list by reference: later changes the caller makes to that list show
         * through getGgk.
         */
        public void setGgk(ArrayList<GgkBean> ggk) {
            this.ggk = ggk;
        }

        /**
         * One card entry: id, name, image, location, terminal, type and URL, a creation time and
         * bing_status, each held as a raw string.
         */
        public static class GgkBean {

            private String id;
            private String scratch_card_name;
            private String scratch_card_img;
            private String scratch_card_location;
            private String scratch_card_terminal;
            private String scratch_card_type;
            private String scratch_card_url;
            /**
             * A plain string; turning it into a date means parsing it in whatever format the
             * payload uses.
             */
            private String create_time;
            /**
             * A string and not an int or boolean, so status checks must compare text values.
             */
            private String bing_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getScratch_card_name() {
                return scratch_card_name;
            }

            public void setScratch_card_name(String scratch_card_name) {
                this.scratch_card_name = scratch_card_name;
            }

            public String getScratch_card_img() {
                return scratch_card_img;
            }

            public void setScratch_card_img(String scratch_card_img) {
                this.scratch_card_img = scratch_card_img;
            }

            public String getScratch_card_location() {
                return scratch_card_location;
            }

            public void setScratch_card_location(String scratch_card_location) {
                this.scratch_card_location = scratch_card_location;
            }

            public String getScratch_card_terminal() {
                return scratch_card_terminal;
            }

            public void setScratch_card_terminal(String scratch_card_terminal) {
                this.scratch_card_terminal = scratch_card_terminal;
            }

            public String getScratch_card_type() {
                return scratch_card_type;
            }

            public void setScratch_card_type(String scratch_card_type) {
                this.scratch_card_type = scratch_card_type;
            }

            public String getScratch_card_url() {
                return scratch_card_url;
            }

            public void setScratch_card_url(String scratch_card_url) {
                this.scratch_card_url = scratch_card_url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getBing_status() {
                return bing_status;
            }

            public void setBing_status(String bing_status) {
                this.bing_status = bing_status;
            }
        }
    }
}
