package se.st1.st1mobility.core.network.serializer

import com.google.gson.m_2

class DateDeserializer : m_2 {

    companion object {

        // Simple class name, empty when it cannot be resolved
        @JvmField
        val TAG = DateDeserializer::class.simpleName ?: ""
    }
}
