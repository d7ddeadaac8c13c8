/*
 * Builds a LinkedHashMap from a JSON object, keeping key order and turning top-level numbers into
 * the narrowest of Int, Long or Double. Booleans and strings are copied as they are, and anything
 * that is not a primitive is handed back to Gson.
 */
package com.solmeno.id3.ui.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Keeps whole numbers as Int or Long instead of Gson's default Double.
 */
internal object LinkedHashMapDeserializer : JsonDeserializer<LinkedHashMap<String, Any>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LinkedHashMap<String, Any> {
        val result = LinkedHashMap<String, Any>()
        // asJsonObject throws if the input is not a JSON object, so only object JSON can be read
        // this way.
        json.asJsonObject.entrySet().forEach {
            it.also {
                val key = it.key
                val value = it.value
                if (value.isJsonPrimitive) {
                    val primitive = value.asJsonPrimitive
                    if (primitive.isBoolean) {
                        result[key] = primitive.asBoolean
                    } else if (primitive.isString){
                        result[key] = primitive.asString
                    } else {
                        // For example 3 and 3.0 become Int 3, 5000000000 is too large for Int and
                        // becomes Long, and 2.5 fails both exact conversions and becomes Double.
                        val bigDecimal = primitive.asBigDecimal
                        try {
                            result[key] = bigDecimal.intValueExact()
                        } catch (e: ArithmeticException) {
                            try {
                                result[key] = bigDecimal.longValueExact()
                            } catch (e: Exception) {
                                result[key] = bigDecimal.toDouble()
                            }
                        }
                    }
                } else {
                    // Nested objects, arrays and JSON nulls go through Gson's handling for Any
                    // rather than through this method, so their numbers are not narrowed here.
                    result[key] = context.deserialize(value, Any::class.java)
                }
            }
        }
        return result
    }
}
