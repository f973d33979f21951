package callback;

import com.alibaba.fastjson.JSONObject;

import fd.BridgeCallback;

/** Sends a native event back to the page's named JS function as {"status": .., "data": ..}; binds native clicks to callbacks (JsCallbackHelper). */
public class CallbackHelper extends jscallback.JsCallbackHelper {

    public static void sendCallback(BridgeCallback callback, int status, String data, String functionName) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("status", status);
        // data is nested as parsed JSON, not as a string. Text that isn't JSON makes parse throw.
        result.put("data", JSONObject.parse(data));
        callback.onCallback(functionName, result.toJSONString());
    }
}
