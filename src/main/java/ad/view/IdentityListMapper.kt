package ad.view

import com.naver.gfpsdk.internal.e_2

/**
 * Returns the same list instance, with no copying or trimming.
 */
object IdentityListMapper : (List<e_2>) -> List<e_2> {
    override fun invoke(it: List<e_2>): List<e_2> = it
}
