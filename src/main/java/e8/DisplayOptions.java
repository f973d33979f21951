package e8;

/** Placeholder and error pictures for one image load. */
public class DisplayOptions {
    public static final Factory ImageOptionsBuilder = new Factory();
    public static final Factory Companion = ImageOptionsBuilder;

    public final int placeholder;
    public final int error;
    /** Size the picture is loaded at (0: the view's), and whether it is cut to a circle. */
    public final int width, height;
    public final boolean circle;

    DisplayOptions(int placeholder, int error, int width, int height, boolean circle) {
        this.placeholder = placeholder;
        this.error = error;
        this.width = width;
        this.height = height;
        this.circle = circle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Factory {
        public Builder builder() {
            return new Builder();
        }

        public Builder placeholder(int res) {
            return new Builder().placeholder(res);
        }

        public Builder showImageOnLoading(int res) {
            return placeholder(res);
        }
    }

    public static class Builder {
        private int mPlaceholder;
        private int mError;
        private int mWidth, mHeight;
        private boolean mCircle;

        public Builder placeholder(int res) {
            mPlaceholder = res;
            return this;
        }

        public Builder error(int res) {
            mError = res;
            return this;
        }

        public Builder showImageOnLoading(int res) {
            return placeholder(res);
        }

        public Builder showImageOnFail(int res) {
            return error(res);
        }

        public Builder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder circle(boolean circle) {
            mCircle = circle;
            return this;
        }

        /** Ends the setting of pictures; an error picture left unset falls back to the placeholder. */
        public Builder prepare() {
            if (mError == 0) {
                mError = mPlaceholder;
            }
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(mPlaceholder, mError, mWidth, mHeight, mCircle);
        }
    }
}
