package com.peltarel.zhuawawa.home;

/**
 * Reply of CommonProto.getSplashData. code is read as text ("1" shows the splash screen); duration is
 * in whole seconds, as text.
 */
public class SplashDataBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;
        private String title;
        private String duration;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDuration() {
            return duration;
        }
    }
}
