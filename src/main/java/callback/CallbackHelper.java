package callback;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import fd.BridgeCallback;

/** Sends a native event back to the page's named JS function as {"status": .., "data": ..}; binds native clicks to callbacks. */
public class CallbackHelper {

    public static void sendCallback(BridgeCallback callback, int status, String data, String functionName) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("status", status);
        result.put("data", JSONObject.parse(data));
        callback.onCallback(functionName, result.toJSONString());
    }

    public interface ClickListener {
        void onClick();
    }

    public void bindClick(View view, ClickListener listener) {
        view.setOnClickListener(v -> listener.onClick());
    }
}
