/*
 * Wraps one shared Gson instance that converts objects to and from JSON, with LinkedHashMap
 * targets decoded by LinkedHashMapDeserializer.
 */
package com.solmeno.id3.ui.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.lang.reflect.Modifier
import java.lang.reflect.Type

object JSONUtils {


    /**
     * HTML escaping is off, so characters such as < and & stay literal, and static and transient
     * fields are never written or read.
     */
    var gson: Gson = GsonBuilder().registerTypeAdapter(LinkedHashMap::class.java, LinkedHashMapDeserializer)
            .disableHtmlEscaping()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT).create()

    /**
     * 序列化
     * @param obj 将对象序列化为JSON字符串。
     */
    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    /**
     * 反序列化
     * @param json 将JSON字符串反序列化为对象
     */
    fun <T> fromJson(json: String, classOfT: Class<T>): T? = try {
        gson.fromJson(json, classOfT)
    } catch (e: Exception) {
        null
    }

    fun <T> fromJson(json: String, typeOfT: Type): T? = try {
        gson.fromJson<T>(json, typeOfT)
    } catch (e: Exception) {
        null
    }

    fun toJsonTree(obj: Any): JsonElement {
        return gson.toJsonTree(obj)
    }
}
