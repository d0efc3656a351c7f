/*
 * Wraps a resolved icon as an event provider, with a sealed split into primary and secondary icon
 * kinds.
 */
package ads.video.player

import com.naver.ads.video.vast.ResolvedIcon

sealed class ResolvedIconViewGroupBase(val resolvedIcon: ResolvedIcon) : EventProvider {

    class PrimaryIcon(resolvedIcon: ResolvedIcon) : ResolvedIconViewGroupBase(resolvedIcon)

    class SecondaryIcon(resolvedIcon: ResolvedIcon) : ResolvedIconViewGroupBase(resolvedIcon)
}
