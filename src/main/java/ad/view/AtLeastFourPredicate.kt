package ad.view

import com.naver.gfpsdk.internal.e_2

/**
 * Lists shorter than four fail. Exactly four or more pass.
 */
object AtLeastFourPredicate : (List<e_2>) -> Boolean {
    override fun invoke(it: List<e_2>) = it.size >= 4
}
