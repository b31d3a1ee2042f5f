// Stand-in for Tencent TLS's TLSGuestLoginListener: the result of a guest sign-in.
package tencent.tls.platform;

public interface TLSGuestLoginListener {
    void OnGuestLoginSuccess(TLSUserInfo userInfo);

    void OnGuestLoginFail(TLSErrInfo errInfo);

    void OnGuestLoginTimeout(TLSErrInfo errInfo);
}
