/*
 * A list predicate that accepts every list of ads, even an empty one.
 */
package ad.view

import com.naver.gfpsdk.internal.Ad

object AlwaysTrueListPredicate : (List<Ad>) -> Boolean {
    override fun invoke(it: List<Ad>): Boolean = true
}
