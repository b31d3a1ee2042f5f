/*
 * Callback for the result of asking to record the screen, passing a MediaProjection only when the
 * request is granted.
 */
package com.peltarel.zhuawawa.record.callback;

import android.media.projection.MediaProjection;
import android.support.annotation.Nullable;

public interface RequestRecordCallback {

    /**
     * 在请求录制权限之后，回调结果给外部
     * @param result  是否同意录屏请求
     * @param mediaProjection  当录屏权限同意之后，该参数有值，否则为null
     */
    void afterRequestRecord(boolean result, @Nullable MediaProjection mediaProjection);


}
