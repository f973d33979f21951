/*
 * Immutable header settings made by the nested Builder. Each setter stores one value and returns
 * the builder for chaining, and build copies the values into a new instance. Display flags are
 * ints and only 1 means shown, so a flag never set stays 0 and hides its part.
 */
package lib.app.core.activity.infoflow.topview.config;

/**
 * What the header of an info-flow module shows: its title (when shown) and its description (when on), with the link
 * the header leads to.
 */
public class ModuleTopConfig {
    private final String title;
    private final int showTitle;
    private final int descStatus;
    private final String descContent;
    private final String direct;

    /**
     * The values are copied, so setter calls made on the builder after build leave this config
     * unchanged.
     */
    private ModuleTopConfig(Builder builder) {
        title = builder.title;
        showTitle = builder.showTitle;
        descStatus = builder.descStatus;
        descContent = builder.descContent;
        direct = builder.direct;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any value other than 1, such as 0 or 2, reads as hidden.
     */
    public boolean isShowTitle() {
        return showTitle == 1;
    }

    public boolean isShowDesc() {
        return descStatus == 1;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * A builder can be reused; each build takes a snapshot of its current values.
     */
    public static class Builder {
        private String title;
        private int showTitle;
        private int descStatus;
        private String descContent;
        private String direct;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            this.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            this.descContent = descContent;
            return this;
        }

        public Builder setDirect(String direct) {
            this.direct = direct;
            return this;
        }

        public ModuleTopConfig build() {
            return new ModuleTopConfig(this);
        }
    }
}
