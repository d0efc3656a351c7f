package app.ads;

/**
 * Each position carries a label, an id and a flag. Lookup by text uses the label only.
 */
public enum VideoPosition {
    PRE_ROLL("pre", "1", "1"),
    MID_ROLL("mid", "2", "1"),
    POST_ROLL("post", "3", "1"),
    STANDALONE("standalone", "4", "-1"),
    UNKNOWN("unknown", "5", "-1");

    VideoPosition(String label, String id, String flag) {
        this.label = label;
        this.id = id;
        this.flag = flag;
    }

    public final String flag;
    public final String id;
    public final String label;

    /**
     * @return an array containing all pre-defined values
     */
    public static VideoPosition[] all() {
        return new VideoPosition[]{PRE_ROLL, MID_ROLL, POST_ROLL, STANDALONE, UNKNOWN};
    }

    /**
     * Finds the position for a specific label value, ignoring case.
     *
     * @param label a string representation of {@link VideoPosition}
     * @return the matching {@link VideoPosition} value, or null if none matches
     */
    public static VideoPosition fromLabel(String label) {
        // Matching ignores case, so "MID" gives MID_ROLL. A null or unmatched label returns null,
        // not UNKNOWN.
        for (VideoPosition videoPosition : values()) {
            if (videoPosition.label.equalsIgnoreCase(label)) {
                return videoPosition;
            }
        }
        return null;
    }

    /**
     * @return the id string
     */
    public String getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * @return the label string
     */
    public String getLabel() {
        return label;
    }


}
