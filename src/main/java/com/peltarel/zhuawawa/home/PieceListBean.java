/*
 * Holds the list of prizes for which the player collects pieces. data is null if the reply has no
 * list, and each entry keeps its id, name, counts and icon as text.
 */
package com.peltarel.zhuawawa.home;

import java.util.List;

/**
 * Reply of CommonProto.getPieceList: my_piece_num is a whole number, as text.
 */
public class PieceListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String wawa_id;
        private String giftname;
        /**
         * my_piece_num and my_total_piece must both be parsed before they can be compared.
         */
        private String my_piece_num;
        private String my_total_piece;
        private String gifticon;

        public String getWawa_id() {
            return wawa_id;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getMy_piece_num() {
            return my_piece_num;
        }

        public String getMy_total_piece() {
            return my_total_piece;
        }

        public String getGifticon() {
            return gifticon;
        }
    }
}
