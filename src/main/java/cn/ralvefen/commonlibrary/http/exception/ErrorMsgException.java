package cn.ralvefen.commonlibrary.http.exception;

/**
 * A failed request or step: the message is meant for the user, the code tells the cause (the
 * server's code, or one of HttpProtocol's local codes).
 */
public class ErrorMsgException extends Exception {

    private final int code;

    public ErrorMsgException(int code) {
        this(null, code);
    }

    public ErrorMsgException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ErrorMsgException{code=" + code + ", message=" + getMessage() + "}";
    }
}
