/*
 * Maps bridge command strings to enum entries by case-insensitive match, and resolves every
 * unknown or null string to NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.mediation.nda

enum class BridgeCommand(val value: String) {
    RESIZE("resize"),
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),
    AD_META_CHANGED("adMetaChanged"),
    NOT_SUPPORTED("notSupported");

    companion object {

        @JvmStatic
        fun fromValue(value: String?): BridgeCommand {
            for (command in values()) {
                if (command.value.equals(value, ignoreCase = true)) {
                    return command
                }
            }
            // Reached on null or unmatched input, so callers never get null.
            return NOT_SUPPORTED
        }
    }
}
