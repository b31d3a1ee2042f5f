/*
 * Lazily created singleton protocol: loading the holder class, and so building the instance,
 * happens on the first get() call.
 */
package com.peltarel.zhuawawa.base.http;

public class SampleProto extends WrapHttpProtocol {

    private SampleProto() {}

    public static SampleProto get() {
        return InstanceHolder.sProtocol;
    }

    private static class InstanceHolder {
        private static final SampleProto sProtocol = new SampleProto();
    }
}
