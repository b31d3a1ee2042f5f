/*
 * Holds the company name in two forms, company_name and company_name_en, inside a code-and-message
 * reply.
 */
package com.peltarel.zhuawawa.mine.bean;

//接口：获取公司信息
public class CompanyInfoBean {

    /**
     * code : 0
     * msg :
     * data : {"company_name":"","company_name_en":""}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * company_name :
         * company_name_en :
         */

        public String company_name;
        public String company_name_en;
    }
}
