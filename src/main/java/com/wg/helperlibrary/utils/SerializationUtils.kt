package com.wg.helperlibrary.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import kotlin.text.Charsets

object SerializationUtils {

    fun serializeObj(modelObj: Any?): String? {
        try {
            val boas = ByteArrayOutputStream()
            val oos = ObjectOutputStream(boas)
            oos.writeObject(modelObj)
            oos.flush()
            // toString decodes the binary serialization stream with the platform charset. Bytes
            // that are not valid text are replaced, so the result may not round-trip through
            // deSerializeObj.
            return boas.toString()
        } catch (e2: Exception) {
            println(e2)
        }
        return null
    }

    fun deSerializeObj(serializedObject: String): Any? {
        try {
            val objectBytes =
                serializedObject.toByteArray(charset = Charsets.UTF_8)
            val bais = ByteArrayInputStream(objectBytes)
            val ois = ObjectInputStream(bais)

            val modelData: Any? = ois.readObject()

            return modelData
        } catch (e2: Exception) {
            println(e2)
        }
        return null
    }

}
