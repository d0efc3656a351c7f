/*
 * Request fill outcomes with numeric codes. ERROR is declared last but has code 0, and toString
 * returns the code, so logging or string concatenation shows "1" rather than "NORMAL".
 */
package app.ads;

import androidx.annotation.NonNull;

public enum FillResult {
    NORMAL(1),
    NO_FILL(2),
    TIMEOUT(3),
    ERROR(0);

    public final int code;

    FillResult(int code) {
        this.code = code;
    }

    /**
     * @return the result code
     */
    public int getCode() {
        return code;
    }

    /**
     * @return an array containing all pre-defined values
     */
    public static FillResult[] all() {
        return new FillResult[]{NORMAL, NO_FILL, TIMEOUT, ERROR};
    }

    @Override
    @NonNull
    public String toString() {
        return String.valueOf(code);
    }
}
