/*
 * Converts between GetMall and GetMallEntity by writing one to JSON with Gson and reading that
 * JSON back as the other type, so values carry over only where both classes use the same JSON
 * field names.
 */
package com.melmero.fourth.crawler.domain.mapper

import com.google.gson.Gson
import com.melmero.fourth.crawler.data.model.GetMall
import com.melmero.fourth.crawler.domain.model.GetMallEntity

object GetMallMapper : Mapper<GetMall, GetMallEntity> {
    override fun mapFromEntity(type: GetMall): GetMallEntity {
        // Each call builds a new Gson instance, and the default Gson leaves null fields out of the
        // JSON.
        val string = Gson( ).toJson(type)
        val result = Gson( ).fromJson(string, GetMallEntity::class.java)
        return result
    }

    override fun mapToEntity(type: GetMallEntity): GetMall {
        val string = Gson( ).toJson(type)
        val result = Gson( ).fromJson(string, GetMall::class.java)
        return result
    }

}
