package com.minovo.android.subscription.dialog

import android.app.Dialog
import android.content.Context

/** A plain message dialog of the subscription list screen. */
class SubscriptPlainDialog(context: Context) : Dialog(context)
