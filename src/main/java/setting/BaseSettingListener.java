package setting;

/** Another name of settings.BaseSettingListener, under which the post page waits for the base settings. */
public interface BaseSettingListener extends settings.BaseSettingListener {
}
