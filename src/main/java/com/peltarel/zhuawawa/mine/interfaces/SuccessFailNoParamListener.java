/*
 * Two-outcome callback where neither the success nor the failure path carries any data.
 */
package com.peltarel.zhuawawa.mine.interfaces;

public interface SuccessFailNoParamListener {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFail();
}
