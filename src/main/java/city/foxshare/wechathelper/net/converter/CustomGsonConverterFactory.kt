/*
 * Retrofit asks for one converter per response type, and it parses each body's character stream
 * with that type's Gson adapter.
 */
package city.foxshare.wechathelper.net.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Decodes response bodies with Gson, whatever their content type. */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the body after reading, also when parsing throws.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    companion object {
        /**
         * The default Gson maps JSON keys to fields by their exact names, such as access_token.
         */
        @JvmStatic
        fun create() = CustomGsonConverterFactory(Gson())
    }
}
