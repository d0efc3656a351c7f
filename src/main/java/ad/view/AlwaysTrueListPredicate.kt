package ad.view

import com.naver.gfpsdk.internal.e_2

/**
 * Accepts every list, including an empty one, so nothing is filtered.
 */
object AlwaysTrueListPredicate : (List<e_2>) -> Boolean {
    override fun invoke(it: List<e_2>): Boolean = true
}
