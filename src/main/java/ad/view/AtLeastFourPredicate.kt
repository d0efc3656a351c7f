/*
 * Returns true for lists of four or more ads, false for any shorter list.
 */
package ad.view

import com.naver.gfpsdk.internal.Ad

object AtLeastFourPredicate : (List<Ad>) -> Boolean {
    override fun invoke(it: List<Ad>) = it.size >= 4
}
