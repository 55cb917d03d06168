/*
 * Holds a user record whose thirteen properties are all mutable and nullable, so a blank instance
 * can be created and filled later.
 */
package com.raldador.mapcat.bean

/**
 * The fields named like timestamps, createDt, updateDt and vipEndTime, are plain strings, so
 * nothing here parses or checks them.
 */
data class User(var createDt: String? = null,
                var updateDt: String? = null,
                var id: Int? = null,
                var name: String? = null,
                var image: String? = null,
                var matchCode: Long? = null,
                var deviceCode: String? = null,
                var sex: Int? = null,
                var vip: Boolean? = null,
                var offStatus: Boolean? = null,
                var vipEndTime: String? = null,
                var push: Boolean? = null,
                var delete: Boolean? = null)
