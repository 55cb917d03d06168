package com.raldador.mapcat.bean

/**
 * 意见反馈
 */
data class FeedbackEntity(
    var common: Common?,
    var text: String?
)
