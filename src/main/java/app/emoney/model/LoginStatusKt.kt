/*
 * Holds login-state data: two private status strings, readable only through the StatusAccessor
 * getters, and a LoginState whose status starts as the idle value.
 */
package app.emoney.model

class LoginStatus {

    companion object StatusAccessor {
        private const val STATUS_LOGIN = "LAST_STATUS_ENURILOGIN"
        private const val STATUS_IDLE = "LAST_STATUS_IDLE"

        val statusLogin: String get() = STATUS_LOGIN
        val statusIdle: String get() = STATUS_IDLE
    }

    class LoginState {
        var loggedIn: Boolean = false
        var userId: String = ""
        var nickname: String = ""
        var status: String = statusIdle
        var retryCount: Int = 0
    }
}
