/*
 * Wraps a single User; as a data class, equality depends only on that user.
 */
package com.raldador.mapcat.bean

data class MemberOrderQuery(
    val user: User
)
