package postercallback;

public class PosterBuilderCallback {
}
