/*
 * Holds a section label's text and a pair of fixed strings.
 */
package com.minovo.android.subscription.tab

class TabSubscribeModels {
	class SectionLabel {
		var text: String = ""
	}

	class LabelPair {
		val first: String = ""
		val second: String = ""
	}
}
