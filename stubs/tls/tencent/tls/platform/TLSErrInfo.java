// Stand-in for Tencent TLS's TLSErrInfo: why a sign-in failed.
package tencent.tls.platform;

public class TLSErrInfo {
    public int ErrCode;
    public String Msg;

    TLSErrInfo(int code, String msg) {
        ErrCode = code;
        Msg = msg;
    }
}
