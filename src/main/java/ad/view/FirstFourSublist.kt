package ad.view

import com.naver.gfpsdk.internal.e_2

object FirstFourSublist : (List<e_2>) -> List<e_2> {
    /**
     * take(4) returns fewer items without throwing when the list is shorter.
     */
    override fun invoke(it: List<e_2>): List<e_2> = it.take(4)
}
