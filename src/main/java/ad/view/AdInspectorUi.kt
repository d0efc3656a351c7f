package ad.view

/** Marks the ad inspector's screens and item views (GfpAdInspectorMainFragment, TextItemView, TextFoldableItemView). */
interface AdInspectorUi
