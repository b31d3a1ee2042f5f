// Stand-in for Tencent TLS's TLSPwdLoginListener: the result of a password sign-in. The stand-in
// asks for no picture code, so the two picture-code callbacks are never called.
package tencent.tls.platform;

public interface TLSPwdLoginListener {
    void OnPwdLoginSuccess(TLSUserInfo userInfo);

    void OnPwdLoginReaskImgcodeSuccess(byte[] picData);

    void OnPwdLoginNeedImgcode(byte[] picData, TLSErrInfo errInfo);

    void OnPwdLoginFail(TLSErrInfo errInfo);

    void OnPwdLoginTimeout(TLSErrInfo errInfo);
}
