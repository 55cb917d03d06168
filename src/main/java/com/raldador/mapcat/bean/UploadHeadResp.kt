/*
 * Pairs two nullable, mutable strings, headBig and headSmall, in one value.
 */
package com.raldador.mapcat.bean

data class UploadHeadResp(var headBig: String?,
                          var headSmall: String?)
