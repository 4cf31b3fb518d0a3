package app.network.converter

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes an enum used as a path or query value by its @SerializedName, as it travels in JSON
 * (CountryCode.SWEDEN becomes "SE", RegionLocale.SV_SE "sv-SE"); an enum constant without the
 * annotation goes by its name. Other types keep Retrofit's toString conversion.
 */
class ResponseConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        val enumClass = type as? Class<*> ?: return null
        if (!enumClass.isEnum) {
            return null
        }
        return Converter<Enum<*>, String> { value ->
            enumClass.getField(value.name).getAnnotation(SerializedName::class.java)?.value ?: value.name
        }
    }
}
