package event;

/** Night mode was switched; screens redraw their frame (BaseActivity.setNightFrame). */
public class NightModeEvent {
}
