// Stand-in for Tencent TLS's TLSRefreshUserSigListener: the result of renewing a user's signature.
package tencent.tls.platform;

public interface TLSRefreshUserSigListener {
    void OnRefreshUserSigSuccess(TLSUserInfo userInfo);

    void OnRefreshUserSigFail(TLSErrInfo errInfo);

    void OnRefreshUserSigTimeout(TLSErrInfo errInfo);
}
