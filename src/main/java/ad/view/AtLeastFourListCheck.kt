package ad.view

import com.naver.gfpsdk.internal.e_2

object AtLeastFourListCheck : (List<e_2>) -> Boolean {
    /**
     * Checks size only: three items fail, while four or five pass.
     */
    override fun invoke(it: List<e_2>): Boolean = it.size >= 4
}
