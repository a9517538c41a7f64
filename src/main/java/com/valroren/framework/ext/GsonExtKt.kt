/*
 * Builds Gson instances lazily, on first use, and adds helpers that turn any object into a JSON
 * string or tree. It also merges one JSON object's entries into another.
 */
package com.valroren.framework.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

private val gson: Lazy<Gson> = lazy { GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm").create() }


private val gsonNoNulls: Lazy<Gson> = lazy { GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm").create() }


/**
 * Pretty-printed, with a date-only format unlike the two private instances.
 */
val gsonPretty: Lazy<Gson> = lazy { GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd").setPrettyPrinting().create() }


/**
 * Copies each non-null entry of source into the receiver, replacing any value already under the
 * same key; a null entry set returns at once.
 */
fun JsonObject.mergeInto(source: JsonObject) {
    for ((key, value) in source.entrySet() ?: return) {
        if (value != null) {
            add(key, value)
        }
    }
}


fun getGson(noNulls: Boolean = true): Gson = if (noNulls) gson.value else gsonNoNulls.value

fun Any.toJson(noNulls: Boolean = true): String = getGson(noNulls).toJson(this)

fun Any.toJson2(): String = toJson()

/**
 * Throws if the value does not serialize to a JSON object, such as a list or a plain string.
 */
fun Any.toJsonObject(): JsonObject = getGson().toJsonTree(this).asJsonObject
