/*
 * Describes how one picture is loaded: resource and drawable placeholder and error pictures, a
 * target size, a circle crop, rounded corners and center-crop. Instances are made only through
 * Builder, reached from the static builder methods or from the Factory held in ImageOptionsBuilder
 * and Companion. Builder keeps every setting as a field and copies them all into a new
 * DisplayOptions in build. Many builder methods are aliases that forward to placeholder, error,
 * cornerRadius or the drawable setters.
 */
package e8;

/** Placeholder and error pictures for one image load. */
public class DisplayOptions {
    /**
     * ImageOptionsBuilder and Companion refer to the same Factory object, so either name gives the
     * same methods.
     */
    public static final Factory ImageOptionsBuilder = new Factory();
    public static final Factory Companion = ImageOptionsBuilder;

    public final int placeholder;
    public final int error;
    /** Size the picture is loaded at (0: the view's), and whether it is cut to a circle. */
    public final int width, height;
    public final boolean circle;
    /** A drawable placeholder and error picture (over the resource ones). */
    public android.graphics.drawable.Drawable placeholderDrawable;
    public android.graphics.drawable.Drawable errorDrawable;
    /** Rounded corners in pixels (0: none), and whether the picture is cropped to the view. */
    public final int cornerRadius;
    public final boolean centerCrop;

    /**
     * Package-private, so code outside e8 gets instances only through Builder.build; the two
     * drawables are not parameters and are set afterwards.
     */
    DisplayOptions(int placeholder, int error, int width, int height, boolean circle, int cornerRadius, boolean centerCrop) {
        this.placeholder = placeholder;
        this.error = error;
        this.width = width;
        this.height = height;
        this.circle = circle;
        this.cornerRadius = cornerRadius;
        this.centerCrop = centerCrop;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder cornerRadius(int radius) {
        return new Builder().cornerRadius(radius);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds no state; each method starts a new Builder, so two calls never share settings.
     */
    public static class Factory {
        public Builder builder() {
            return new Builder();
        }

        public Builder placeholder(int res) {
            return new Builder().placeholder(res);
        }

        public Builder newBuilder() {
            return new Builder();
        }

        public Builder placeholderImage(android.graphics.drawable.Drawable drawable) {
            return new Builder().placeholder(drawable);
        }

        public Builder failureImage(android.graphics.drawable.Drawable drawable) {
            return new Builder().errorImage(drawable);
        }

        public Builder showImageOnLoading(int res) {
            return placeholder(res);
        }

        public Builder withPlaceholder(int res) {
            return placeholder(res);
        }
    }

    /**
     * Fields left unset stay 0, false or null: no resource pictures, the view's own size, no
     * circle, no corners and no crop.
     */
    public static class Builder {
        private int mPlaceholder;
        private int mError;
        private int mWidth, mHeight;
        private boolean mCircle;
        private android.graphics.drawable.Drawable mPlaceholderDrawable;
        private android.graphics.drawable.Drawable mErrorDrawable;
        private int mCornerRadius;
        private boolean mCenterCrop;

        public Builder placeholder(int res) {
            mPlaceholder = res;
            return this;
        }

        public Builder error(int res) {
            mError = res;
            return this;
        }

        public Builder errorImage(int res) {
            return error(res);
        }

        public Builder setError(int res) {
            return error(res);
        }

        public Builder setPlaceholder(int res) {
            return placeholder(res);
        }

        public Builder placeholder(android.graphics.drawable.Drawable drawable) {
            mPlaceholderDrawable = drawable;
            return this;
        }

        public Builder placeholderDrawable(android.graphics.drawable.Drawable drawable) {
            return placeholder(drawable);
        }

        public Builder placeholderImage(android.graphics.drawable.Drawable drawable) {
            return placeholder(drawable);
        }

        public Builder errorImage(android.graphics.drawable.Drawable drawable) {
            mErrorDrawable = drawable;
            return this;
        }

        public Builder radius(int radius) {
            return cornerRadius(radius);
        }

        public Builder centerCrop() {
            mCenterCrop = true;
            return this;
        }

        /** Fading in is Glide's to decide; taken as a setting only. */
        public Builder crossFade(boolean crossFade) {
            return this;
        }

        /**
         * Like crossFade, ignores its value and returns the builder unchanged.
         */
        public Builder fadeDuration(int millis) {
            return this;
        }

        public Builder showImageOnLoading(int res) {
            return placeholder(res);
        }

        public Builder showImageOnFail(int res) {
            return error(res);
        }

        public Builder cornerRadius(int radius) {
            mCornerRadius = radius;
            return this;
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
            // Runs only when prepare is called, since build does not call it; e.g. placeholder(R)
            // then prepare gives error R, while build without prepare leaves error 0.
            if (mError == 0) {
                mError = mPlaceholder;
            }
            return this;
        }

        /**
         * Each call makes a new DisplayOptions from the current fields, so one builder can be
         * changed and built again without touching earlier results.
         */
        public DisplayOptions build() {
            DisplayOptions options = new DisplayOptions(mPlaceholder, mError, mWidth, mHeight, mCircle, mCornerRadius, mCenterCrop);
            options.placeholderDrawable = mPlaceholderDrawable;
            options.errorDrawable = mErrorDrawable;
            return options;
        }
    }
}
