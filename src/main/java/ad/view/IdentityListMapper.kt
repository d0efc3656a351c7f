/*
 * A list mapper that hands back the very list it receives, unchanged.
 */
package ad.view

import com.naver.gfpsdk.internal.Ad

object IdentityListMapper : (List<Ad>) -> List<Ad> {
    override fun invoke(it: List<Ad>): List<Ad> = it
}
