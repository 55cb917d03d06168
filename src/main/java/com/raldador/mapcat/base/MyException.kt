/*
 * Plain error value with an integer code, which defaults to -1, and a nullable message.
 */
package com.raldador.mapcat.base

class MyException(val code: Int = -1, msg: String? = "") {
    val message: String? = msg
}
