package ad.view

import com.naver.gfpsdk.internal.e_2

object FirstFourListCut : (List<e_2>) -> List<e_2> {
    /**
     * Keeps at most the first four items in order. Empty input stays empty.
     */
    override fun invoke(it: List<e_2>): List<e_2> = it.take(4)
}
