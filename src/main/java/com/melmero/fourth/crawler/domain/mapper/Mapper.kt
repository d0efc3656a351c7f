package com.melmero.fourth.crawler.domain.mapper

/**
 * Converts between a data-layer model [T] and its domain entity [E].
 */
interface Mapper<T, E> {
    fun mapFromEntity(type: T): E

    fun mapToEntity(type: E): T
}
