package com.minovo.android.viewModel

import kotlinx.coroutines.channels.Channel

/**
 * An unlimited intent queue never makes a send wait; buffered queues use the library default
 * capacity.
 */
data class ViewModelSetting(

    // intent 수신 큐
    val intentChannelSize: Int = Channel.UNLIMITED,
    // effect 전송 큐
    val effectChannelSize: Int = Channel.BUFFERED,
    // error 공유 큐
    val commonErrorChannelSize: Int = Channel.BUFFERED
)
