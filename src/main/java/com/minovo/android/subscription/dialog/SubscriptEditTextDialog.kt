package com.minovo.android.subscription.dialog

import android.app.Dialog
import android.content.Context

/** The text-input dialog of the subscription list screen (folder names). */
class SubscriptEditTextDialog(context: Context) : Dialog(context)
