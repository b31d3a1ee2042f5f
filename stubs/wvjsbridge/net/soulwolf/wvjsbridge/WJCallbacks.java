// Replacement for wvjsbridge (net.soulwolf.wvjsbridge) for this app: takes a handler's answer back to the page.
package net.soulwolf.wvjsbridge;

public interface WJCallbacks {

    void onCallback(String result);
}
