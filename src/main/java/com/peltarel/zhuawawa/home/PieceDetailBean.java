/*
 * Holds one prize's piece detail parsed from a reply: name, icon, cost, the number of pieces
 * needed, a tip, and a list of piece entries. Every value keeps the reply's text, so counts and
 * costs must be parsed by callers. A missing field stays null, and that includes the pieces list,
 * so check it before iterating.
 */
package com.peltarel.zhuawawa.home;

import java.util.List;

/**
 * Reply of CommonProto.getPieceDetail.
 */
public class PieceDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String giftname;
        private String gifticon;
        private String sy_cost;
        private String piece_need_count;
        private String tip;
        private List<PiecesBean> pieces;

        public String getGiftname() {
            return giftname;
        }

        public String getGifticon() {
            return gifticon;
        }

        public String getSy_cost() {
            return sy_cost;
        }

        public String getPiece_need_count() {
            return piece_need_count;
        }

        public String getTip() {
            return tip;
        }

        public List<PiecesBean> getPieces() {
            return pieces;
        }

        /**
         * One piece entry with its status, room id, name, count and icon, all kept as text exactly
         * as the reply sent them.
         */
        public static class PiecesBean {

            private String piece_status;
            private String room_id;
            private String name;
            private String count;
            private String gifticon;

            public String getPiece_status() {
                return piece_status;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }

            public String getGifticon() {
                return gifticon;
            }
        }
    }
}
