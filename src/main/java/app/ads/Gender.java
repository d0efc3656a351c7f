package app.ads;

/**
 * Categorizes User Gender
 */
public enum Gender {
    /**
     * Codes are single letters. UNKNOWN maps to "O", not "U".
     */
    MALE("M"),
    FEMALE("F"),
    UNKNOWN("O");

    public final String code;

    Gender(String code) {
        this.code = code;
    }

    /**
     * @return an array containing all pre-defined values
     */
    public static Gender[] all() {
        return new Gender[]{MALE, FEMALE, UNKNOWN};
    }

    /**
     * Decode the gender for a specific code value, ignoring case.
     *
     * @param code a string representation of {@link Gender}
     * @return the matching {@link Gender} value, or null if none matches
     */
    public static Gender fromCode(String code) {
        // Matching ignores case, so "f" gives FEMALE. Null or unmatched codes return null, not
        // UNKNOWN.
        for (Gender gender : values()) {
            if (gender.code.equalsIgnoreCase(code)) {
                return gender;
            }
        }
        return null;
    }

    /**
     * @return the code string
     */
    public String getCode() {
        return code;
    }
}
