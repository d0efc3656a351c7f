/*
 * Four confirmation states. fromName takes the constant name, and allStates returns them in
 * declaration order.
 */
package com.naver.gfpsdk.internal.mediation.nda;

public enum ConfirmState {
    IDLE,
    CONFIRM,
    FEEDBACK,
    BLOCKED;

    public static ConfirmState fromName(String name) {
        return ConfirmState.valueOf(name);
    }

    public static ConfirmState[] allStates() {
        return ConfirmState.values();
    }
}
