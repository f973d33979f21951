package e8;

/** Placeholder and error pictures for one image load. */
public class DisplayOptions {
    public static final Factory ImageOptionsBuilder = new Factory();

    public final int placeholder;
    public final int error;

    DisplayOptions(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    public static class Factory {
        public Builder placeholder(int res) {
            return new Builder().placeholder(res);
        }
    }

    public static class Builder {
        private int mPlaceholder;
        private int mError;

        public Builder placeholder(int res) {
            mPlaceholder = res;
            return this;
        }

        public Builder error(int res) {
            mError = res;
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
            return new DisplayOptions(mPlaceholder, mError);
        }
    }
}
