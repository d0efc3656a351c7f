/*
 * Converts between SetMall and SetMallEntity by serializing the source to JSON with Gson and
 * parsing it as the target class, so values move across only where the JSON field names match.
 */
package com.melmero.fourth.crawler.domain.mapper

import com.google.gson.Gson
import com.melmero.fourth.crawler.data.model.SetMall
import com.melmero.fourth.crawler.domain.model.SetMallEntity

object SetMallMapper : Mapper<SetMall, SetMallEntity> {
    override fun mapFromEntity(type: SetMall): SetMallEntity {
        // Fields that exist in just one class are dropped, and a default Gson skips null fields
        // while writing.
        val string = Gson( ).toJson(type)
        val result = Gson( ).fromJson(string, SetMallEntity::class.java)
        return result
    }

    override fun mapToEntity(type: SetMallEntity): SetMall {
        val string = Gson( ).toJson(type)
        val result = Gson( ).fromJson(string, SetMall::class.java)
        return result
    }

}
