package listener;

import settings.BaseSettingListener;

/** Told when a request for the server's base settings has ended (the settings listener under the wallet page's name). */
public interface BaseSettingCallback extends BaseSettingListener {
}
