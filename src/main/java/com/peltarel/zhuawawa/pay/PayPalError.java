/*
 * Unchecked exception that carries a Kind tag beside an optional message or cause, so handlers can
 * branch on parameter errors, unknown failures or user cancellation.
 */
package com.peltarel.zhuawawa.pay;

public class PayPalError extends RuntimeException {

    public Kind kind;

    public PayPalError(Kind kind) {
        this.kind = kind;
    }

    public PayPalError(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public PayPalError(Kind kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    public static enum Kind {
        /**
         * 参数或属性不对。
         */
        PARAMETERS,

        /**
         * 未知的错误。
         */
        UNKNOWN,

        /**
         * 主动取消。
         */
        CANCEL
    }
}
