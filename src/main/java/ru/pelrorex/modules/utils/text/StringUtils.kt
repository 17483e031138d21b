/*
 * True for null or empty text; a string of spaces gives false.
 */
package ru.pelrorex.modules.utils.text

object StringUtils {
    fun emptyOrNull(text: String?) = text.isNullOrEmpty()
}
