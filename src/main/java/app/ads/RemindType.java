package app.ads;

public enum RemindType {
    /**
     * Text notice used for native remind view.
     */
    REMIND_TEXT("NDA.RemindText"),

    /**
     * Banner Ad notice used for native remind view.
     */
    REMIND_BANNER("NDA.RemindBanner"),

    /**
     * Overlay notice for the ad icon.
     */
    ICON_OVERLAY("NDA.icon.overlay");

    public final String value;

    RemindType(String value) {
        this.value = value;
    }

    public static RemindType[] getAll() {
        // A new array on each call, in declaration order.
        return new RemindType[]{REMIND_TEXT, REMIND_BANNER, ICON_OVERLAY};
    }

    /**
     * Matches the stored value ignoring case. Returns null when nothing matches, including for a
     * null input.
     */
    public static RemindType fromValue(String value) {
        for (RemindType remindType : RemindType.values()) {
            if (remindType.getValue().equalsIgnoreCase(value)) {
                return remindType;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
