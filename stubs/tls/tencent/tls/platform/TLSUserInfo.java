// Stand-in for Tencent TLS's TLSUserInfo: the signed-in user's identifier.
package tencent.tls.platform;

public class TLSUserInfo {
    public String identifier;

    TLSUserInfo(String identifier) {
        this.identifier = identifier;
    }
}
