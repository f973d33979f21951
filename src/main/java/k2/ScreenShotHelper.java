package k2;

public class ScreenShotHelper {
}
