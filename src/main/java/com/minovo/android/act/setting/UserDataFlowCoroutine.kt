/*
 * Collects the view model's user data, handing each emitted value to updateUserData. The call
 * stays suspended while it collects.
 */
package com.minovo.android.act.setting

internal suspend fun SettingActivity.observeUserData() {
    viewModel.userData.collect { userInfo ->
        updateUserData(userInfo)
    }
}
