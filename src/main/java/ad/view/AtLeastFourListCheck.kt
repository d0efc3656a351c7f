/*
 * A list predicate that is true only when four or more ads are present.
 */
package ad.view

import com.naver.gfpsdk.internal.Ad

object AtLeastFourListCheck : (List<Ad>) -> Boolean {
    override fun invoke(it: List<Ad>): Boolean = it.size >= 4
}
