/*
 * Forwards the auto-login switch state to the view binding's setter.
 */
package com.minovo.android.act.setting

internal fun SettingActivity.toggleAutoLogin(isChecked: Boolean) {
    binding.setAutoLoginEnabled(isChecked)
}
