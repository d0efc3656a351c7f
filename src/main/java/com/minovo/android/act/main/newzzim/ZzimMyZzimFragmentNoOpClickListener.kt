/*
 * A stateless dialog click handler that ignores the click. One shared instance serves every
 * caller.
 */
package com.minovo.android.act.main.newzzim

import android.content.DialogInterface

object ZzimMyZzimFragmentNoOpClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

}
