/*
 * Keeps at most the first four ads, and returns a shorter list in full.
 */
package ad.view

import com.naver.gfpsdk.internal.Ad

object FirstFourListCut : (List<Ad>) -> List<Ad> {
    override fun invoke(it: List<Ad>): List<Ad> = it.take(4)
}
