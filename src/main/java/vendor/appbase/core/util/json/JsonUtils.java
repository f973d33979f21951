package vendor.appbase.core.util.json;

import com.alibaba.fastjson.JSON;

/** JSON conversion (fastjson). */
public class JsonUtils {

    /** Converts already-parsed JSON (or a JSON string) into an object of type; null when value is null. */
    public static Object parse(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        // A String is taken as JSON text. Anything else is written to JSON first, so a map, for
        // example, converts into type.
        String json = value instanceof String ? (String) value : JSON.toJSONString(value);
        return JSON.parseObject(json, type);
    }
}
