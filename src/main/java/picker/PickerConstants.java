package picker;

/** How the photo picker shows itself for each publish screen. */
public final class PickerConstants {
    /**
     * Values for PhotoEditSession's scene, layout and style; each PAI entry is 1.
     */
    public static final class Publish {
        public static final class Scene {
            public static final int PAI = 1;
        }

        public static final class Layout {
            public static final int PAI = 1;
        }

        public static final class Style {
            public static final int PAI = 1;
        }
    }
}
