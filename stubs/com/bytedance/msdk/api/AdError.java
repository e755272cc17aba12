// Stand-in for GroMore's com.bytedance.msdk.api.AdError (ad SDK, not on Maven Central): an error code
// and its message.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;
}
