package imageloader;

import e8.DisplayOptions;

/** The picture options' builder under its own name. */
public class ImageOptionsBuilder {
    /**
     * Both fields hold the same factory object, so either name gives the same builder.
     */
    public static final DisplayOptions.Factory Companion = DisplayOptions.ImageOptionsBuilder;
    public static final DisplayOptions.Factory INSTANCE = DisplayOptions.ImageOptionsBuilder;
}
