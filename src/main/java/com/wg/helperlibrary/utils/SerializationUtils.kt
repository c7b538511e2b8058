/*
 * Converts a serializable object into a String and back using Java serialization, for storing
 * objects where only text fits. Both directions print any exception to standard output and return
 * null. So a null result cannot be told apart from a serialized null.
 */
package com.wg.helperlibrary.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import kotlin.text.Charsets

object SerializationUtils {

    /**
     * An object that does not implement Serializable fails here and gives null.
     */
    fun serializeObj(modelObj: Any?): String? {
        try {
            val boas = ByteArrayOutputStream()
            val oos = ObjectOutputStream(boas)
            oos.writeObject(modelObj)
            oos.flush()
            // The binary serialization stream is mapped one byte per char with ISO-8859-1,
            // so the result round-trips through deSerializeObj.
            return String(boas.toByteArray(), Charsets.ISO_8859_1)
        } catch (e: Exception) {
            println(e)
        }
        return null
    }

    /**
     * The input must be a string produced by serializeObj. Other text usually fails the stream
     * header check and gives null.
     */
    fun deSerializeObj(serializedObject: String): Any? {
        try {
            val objectBytes =
                serializedObject.toByteArray(charset = Charsets.ISO_8859_1)
            val bais = ByteArrayInputStream(objectBytes)
            val ois = ObjectInputStream(bais)

            return ois.readObject()
        } catch (e: Exception) {
            println(e)
        }
        return null
    }

}
