package com.sollera.android.data.bean

/**
 * 门店评价数据
 */
data class CommentData (
        /** 综合得分 */
        var ave_overall_rating: String,
        /** 平均软件体验 */
        var ave_software_experience: String,
        /** 总评数 */
        var comment_count: String,
        /** 门店评价列表数据 */
        var comments: MutableList<Comment>,
        /** 门店评分 */
        var store_score: String)
