/*
 * Returns the first four ads, or all of them when fewer than four exist.
 */
package ad.view

import com.naver.gfpsdk.internal.Ad

object FirstFourSublist : (List<Ad>) -> List<Ad> {
    override fun invoke(it: List<Ad>): List<Ad> = it.take(4)
}
