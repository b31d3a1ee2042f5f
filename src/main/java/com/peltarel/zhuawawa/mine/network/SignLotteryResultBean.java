/*
 * Holds the result of a sign-in draw. Despite its name, data.award_list is a single object, not a
 * list; it carries the drawn prize's id, name, type and num as ints.
 */
package com.peltarel.zhuawawa.mine.network;

/**
 * Reply of MineNetWorkHttp.getSignLotteryResultList: award_list is the one prize drawn.
 */
public class SignLotteryResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AwardListBean award_list;

        public AwardListBean getAward_list() {
            return award_list;
        }

        public static class AwardListBean {

            /**
             * Matches the award_id of one of SignListBean's AwardListBean entries, which is how
             * the wheel finds the prize that was drawn.
             */
            private int award_id;
            private String name;
            private int type;
            private int num;

            public int getAward_id() {
                return award_id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
