/*
 * Appends an expiring signature to live stream urls. wrapUrl extracts the stream id, computes an
 * expiry time as uppercase hex seconds, and adds two query parameters: txSecret, the lowercase hex
 * MD5 of key, stream id and that time, and txTime.
 */
package cn.ralvefen.liteavsdk;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 为直播流地址添加防盗验证参数
 */

public class LiveUrlWarpper {
    private static final String KEY = "YOUR_ANTI_LEECH_KEY";// 防盗链的key
    /**
     * Public so the player can treat a url containing it as signed.
     */
    public static final String TX_SECRET = "txSecret";

    // 为url加上24小时后过期的防盗链签名
    public static String wrapUrl(String liveUrl) {
        // The url comes back unchanged when it is empty, already signed, or contains neither
        // "rtmp" nor "flv".
        if (TextUtils.isEmpty(liveUrl) || liveUrl.contains(TX_SECRET) || (!liveUrl.contains("rtmp") && !liveUrl.contains("flv"))) {
            return liveUrl;
        }
        String streamId = getStreamId(liveUrl);// 获得streamId
        // Expiry is now plus 24 hours in whole epoch seconds, written in uppercase hex, e.g. 255
        // seconds would become FF.
        String delay = Long.toHexString((System.currentTimeMillis() + 24 * 60 * 60 * 1000L) / 1000).toUpperCase();// 16进制大写
        return liveUrl + "?txSecret=" + md5(KEY + streamId + delay) + "&txTime=" + delay;
    }

    // 获得streamId
    public static String getStreamId(String liveUrl) {
        // For rtmp urls the id is everything after live/; for others it stops at the first dot
        // after it, so .../live/abc.flv gives abc.
        int playStreamIndex = liveUrl.indexOf("live/");
        String streamId;
        if (liveUrl.startsWith("rtmp")) {
            streamId = liveUrl.substring(playStreamIndex + "live/".length());
        } else {
            streamId = liveUrl.substring(playStreamIndex + "live/".length(), liveUrl.indexOf('.', playStreamIndex));
        }
        return streamId;
    }

    /******************************************md5算法******************************************/
    private static final char[] DIGITS_LOWER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final MessageDigest MESSAGE_DIGEST = getMd5();

    private static MessageDigest getMd5() {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // A null digest makes md5 throw inside its try, so signatures then come out as an
            // empty string.
            messageDigest = null;
        }
        return messageDigest;
    }

    private static String md5(String key) {
        try {
            byte[] bytes = MESSAGE_DIGEST.digest(key.getBytes(StandardCharsets.UTF_8));
            return byteArrayToHexString(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    private static String byteArrayToHexString(byte[] data) {
        // Each byte yields two characters, high nibble first, e.g. 0x3C becomes 3c.
        char[] out = new char[data.length << 1];
        int i = 0;
        for (int j = 0; i < data.length; i++) {
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }
}
