package app.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Read-only view of style values; every getter returns null for a value that was never set.
 */
public class NativeStyle {
    /**
     * Boxed fields let null mean "not set", apart from a real 0 color or radius.
     */
    public static final class StyleValues {
        @Nullable
        public Integer textColor;
        @Nullable
        public Drawable background;
        @Nullable
        public Integer backgroundColor;
        @Nullable
        public Drawable icon;

        @Nullable
        public Integer cornerRadius;
    }

    @NonNull
    public final StyleValues values;

    public NativeStyle(@NonNull StyleValues values) {
        this.values = values;
    }

    /**
     * Gets the text color.
     *
     * @return The text color.
     */
    @Nullable
    public Integer getTextColor() {
        return values.textColor;
    }

    /**
     * Gets the background of the ad.
     *
     * @return The background.
     */
    @Nullable
    public Drawable getBackground() {
        return values.background;
    }

    /**
     * Gets the background color of the ad.
     *
     * @return The background color of the ad.
     */
    @Nullable
    public Integer getBackgroundColor() {
        return values.backgroundColor;
    }

    /**
     * Gets the icon.
     *
     * @return the icon.
     */
    @Nullable
    public Drawable getIcon() {
        return values.icon;
    }

    /**
     * Gets the corner radius of ad.
     *
     * @return The corner radius of the ad.
     */
    @Nullable
    public Integer getCornerRadius() {
        return values.cornerRadius;
    }

    /**
     * Each Builder owns one StyleValues, and every build() wraps that same object. Styles built
     * from one builder therefore share their values.
     */
    public static final class Builder {
        @NonNull
        public StyleValues values = new StyleValues();


        /**
         * Builds a {@code NativeStyle} object.
         *
         * @return A {@code NativeStyle} object.
         */
        @NonNull
        public NativeStyle build() {
            return new NativeStyle(values);
        }

        /**
         * Sets the text color of the ad.
         *
         * @param textColor Color value for the text color.
         * @return This Builder object to allow chaining methods for building.
         */
        @NonNull
        public Builder setTextColor(@ColorInt int textColor) {
            values.textColor = textColor;
            return this;
        }

        /**
         * Sets the background of the ad.
         *
         * @param background A {@code Drawable} value used as the background.
         * @return This Builder object to allow chaining methods for building.
         */
        @NonNull
        public Builder setBackground(@Nullable Drawable background) {
            values.background = background;
            return this;
        }

        /**
         * Sets the background color of the ad.
         *
         * @param backgroundColor Color value for the background color.
         * @return This Builder object to allow chaining methods for building.
         */
        @NonNull
        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            values.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Sets the corner radius of the ad.
         *
         * @param cornerRadius Size value for the corner radius.
         * @return This Builder object to allow chaining methods for building.
         */
        @NonNull
        public Builder setCornerRadius(int cornerRadius) {
            // No range check; negative radii are stored as given.
            values.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * Sets the icon.
         *
         * @param icon A {@code Drawable} value used as the icon.
         * @return This Builder object to allow chaining methods for building.
         */
        @NonNull
        public Builder setIcon(@Nullable Drawable icon) {
            values.icon = icon;
            return this;
        }
    }
}
