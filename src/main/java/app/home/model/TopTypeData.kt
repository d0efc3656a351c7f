/*
 * Plain nullable holder of a top item's title, image and link.
 */
package app.home.model

data class TopTypeData(val no : String?, val title : String?, val imageUrl : String?, val landingUrl : String?)
