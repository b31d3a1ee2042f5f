// Replacement for wvjsbridge (net.soulwolf.wvjsbridge) for this app: a handler the page's JavaScript calls by name, with the page's data; it answers through the callbacks.
package net.soulwolf.wvjsbridge;

public interface WJBridgeHandler {

    void handler(String data, WJCallbacks callbacks);
}
