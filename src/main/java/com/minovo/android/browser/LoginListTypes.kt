/*
 * Holds integer view-type codes for the login list, exposed only through read-only getters, plus
 * small model classes that the list's holders bind to. LoginListState starts in the none state,
 * and LoginListItem copies its index into total when it is created.
 */
package com.minovo.android.browser

class LoginListTypes {
    companion object {
        private val TYPE_NONE = 0

        // 로그인
        private val TYPE_LOGIN  = 1
        // 설정
        private val TYPE_SETUP = 2
        //연동 가능한 쇼핑몰
        private val TYPE_ITEM = 3

        private val TYPE_HEADER = 4
        private val TYPE_CONNECTED = 5
        private val TYPE_FOOTER = 6

        val typeNone: Int
            get() = TYPE_NONE

        val typeLogin: Int
            get() = TYPE_LOGIN

        val typeConnected: Int
            get() = TYPE_CONNECTED

        val typeSetup: Int
            get() = TYPE_SETUP

        val typeItem: Int
            get() = TYPE_ITEM

        val typeHeader: Int
            get() = TYPE_HEADER

        val typeFooter: Int
            get() = TYPE_FOOTER
    }

    class LoginListEmpty

    /**
     * index selects the row's role, and ShopLoginHeaderHolder compares it with typeHeader and
     * typeConnected.
     */
    class LoginListItem(var index: Int) {
        var total = index
        var count = 0

    }

    class LoginListState {
        var state: Int = typeNone
        var kind = 0
    }
}
