/*
 * Groups tracker objects by PlaybackState, keeping one mutable list per state in a private map
 * that every MutableMap member forwards to. addTracker and addAllTrackers create a state's list on
 * first use and append to it. get and getTrackersOrEmpty read a state's list. withPostfix rewrites
 * all lists in place and returns the same container.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.AbstractMediaPlayer.PlaybackState

class EventTrackerContainer : MutableMap<PlaybackState, MutableList<AbstractMediaPlayer>> {

    override val size
        get() = trackers.size
    /**
     * keys, values and entries return the backing map's own views, so changes made through them
     * reach the container.
     */
    override val keys: MutableSet<PlaybackState>
        get() = trackers.keys
    override val values: MutableCollection<MutableList<AbstractMediaPlayer>>
        get() = trackers.values
    override val entries: MutableSet<MutableMap.MutableEntry<PlaybackState, MutableList<AbstractMediaPlayer>>>
        get() = trackers.entries

    constructor() : super()

    private val trackers = mutableMapOf<PlaybackState, MutableList<AbstractMediaPlayer>>()

    // Replaces every tracker list with copies that are not fired and carry the given postfix.
    fun withPostfix(postfix: String): EventTrackerContainer {
        // put only replaces values for keys that are already present, so the map's structure does
        // not change while its entries are iterated.
        for (entry in entries) {
            val state = entry.key
            val list = entry.value
            // Each list is rebuilt element by element. ProgressEventTracker and
            // NonProgressEventTracker items become copies with fired set to false and postfixPath
            // set to postfix. Any other item is kept as the same instance.
            val copy = list.map { eventTracker ->
                when (eventTracker) {
                    is ProgressEventTracker -> {
                        eventTracker.copy(
                            fired = false,
                            postfixPath = postfix,
                        )
                    }

                    is NonProgressEventTracker -> eventTracker.copy(
                        fired = false,
                        postfixPath = postfix,
                    )

                    else -> eventTracker
                }
            }
            put(state, copy.toMutableList())
        }
        return this
    }

    fun getTrackersOrEmpty(key: PlaybackState): MutableList<AbstractMediaPlayer> {
        // The empty list is not stored in the map, so adding to it registers nothing under key.
        return get(key) ?: mutableListOf()
    }

    fun addTracker(
        key: PlaybackState,
        eventTracker: AbstractMediaPlayer,
    ): MutableList<AbstractMediaPlayer> {
        // The first tracker for a state creates its list and stores it before appending. The
        // returned list is the stored one, and duplicate trackers are not filtered.
        val list = get(key) ?: mutableListOf<AbstractMediaPlayer>().apply {
            put(key, this)
        }
        list.add(eventTracker)
        return list
    }

    fun addAllTrackers(
        key: PlaybackState,
        eventTrackers: List<AbstractMediaPlayer>,
    ): MutableList<AbstractMediaPlayer> {
        // Even an empty eventTrackers list leaves an empty entry stored under key.
        val list = get(key) ?: mutableListOf<AbstractMediaPlayer>().apply {
            put(key, this)
        }
        list.addAll(eventTrackers)
        return list
    }

    override fun clear() {
        trackers.clear()
    }

    override fun get(key: PlaybackState): MutableList<AbstractMediaPlayer>? {
        return trackers[key]
    }

    override fun isEmpty(): Boolean {
        return trackers.isEmpty()
    }

    override fun remove(key: PlaybackState): MutableList<AbstractMediaPlayer>? {
        return trackers.remove(key)
    }

    override fun containsKey(key: PlaybackState): Boolean {
        return trackers.containsKey(key)
    }

    override fun put(key: PlaybackState, value: MutableList<AbstractMediaPlayer>): MutableList<AbstractMediaPlayer>? {
        return trackers.put(key, value)
    }

    override fun putAll(from: Map<out PlaybackState, MutableList<AbstractMediaPlayer>>) {
        trackers.putAll(from)
    }

    override fun containsValue(value: MutableList<AbstractMediaPlayer>): Boolean {
        return trackers.containsValue(value)
    }

}
