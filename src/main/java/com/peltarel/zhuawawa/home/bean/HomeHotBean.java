/*
 * Response whose data holds a list of slide entries, each giving a name, title, content, picture,
 * URL and package name as strings.
 */
package com.peltarel.zhuawawa.home.bean;

import java.io.Serializable;
import java.util.List;

//最热记录数据
public class HomeHotBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<SlideBean> slide;

        /**
         * Only this innermost class is Serializable; the outer envelope and DataBean are not, so
         * only single slides can be passed on through Java serialization.
         */
        public static class SlideBean implements Serializable {

            public String slide_name;
            public String slide_title;
            public String slide_content;
            public String slide_pic;
            public String slide_url;
            public String package_name;
        }
    }
}
