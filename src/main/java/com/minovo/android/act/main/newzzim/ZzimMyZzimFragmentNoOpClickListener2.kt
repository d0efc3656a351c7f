/*
 * A second stateless dialog click handler that does nothing when clicked. It is a single shared
 * instance.
 */
package com.minovo.android.act.main.newzzim

import android.content.DialogInterface

object ZzimMyZzimFragmentNoOpClickListener2: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

}
