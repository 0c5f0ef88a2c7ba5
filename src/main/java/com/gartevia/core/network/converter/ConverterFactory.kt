/*
 * Plugs into Retrofit as a converter factory. Request bodies are serialized with Gson as UTF-8
 * JSON. Response bodies are read as a {code,msg,data} envelope: code 1000 deserializes the whole
 * envelope into the requested type, and any other code yields a NetworkResult that carries no
 * data. A body that cannot be read this way becomes a ConvertException with code 1001.
 */
package com.gartevia.core.network.converter

import com.gartevia.core.network.NetworkResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * @description 数据转换：请求体转为 JSON，响应 {code,msg,data} 转为 [NetworkResult]，code 非 1000 时不解析 data
 */
class ConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        private val JSON = MediaType.get("application/json; charset=UTF-8")

        @JvmStatic
        fun create(): ConverterFactory = ConverterFactory(Gson())
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use {
            // The whole body is read as text and then closed by use.
            val text = it.string()
            try {
                val json = gson.fromJson(text, JsonObject::class.java)
                val code = json.get("code").asInt
                // Other codes ignore the declared type: {"code":2002,"msg":"x"} gives a
                // NetworkResult with 2002, "x" and null, and a missing or JSON-null msg gives "".
                if (code == 1000) gson.fromJson<Any?>(json, type)
                else NetworkResult<Any?>(code, json.get("msg")?.takeIf { m -> !m.isJsonNull }?.asString ?: "", null)
            } catch (e: RuntimeException) {
                // Malformed JSON, a missing code or a non-numeric code all end here; the
                // exception's message is kept, or the raw body text when it has none.
                throw ConvertException(1001, e.message ?: text)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { RequestBody.create(JSON, gson.toJson(it)) }
}
