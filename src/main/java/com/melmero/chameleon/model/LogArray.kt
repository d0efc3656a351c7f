/*
 * Keeps a log list in which each added element is stored as a timestamped text line instead of the
 * original object.
 */
package com.melmero.chameleon.model

import java.text.SimpleDateFormat
import java.util.Date

class LogArray : ArrayList<Any>() {

    override fun add(element: Any): Boolean {
        try {
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // For element x this stores "[<yyyy-MM-dd HH:mm:ss>] x" plus a newline, using the
            // default time zone; any exception is printed and yields false.
            return super.add(String.format("[%s] %s\n",dateFormat.format(date), element))
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): Any {
        return super.removeAt(index)
    }
}
