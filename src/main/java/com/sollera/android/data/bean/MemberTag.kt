package com.sollera.android.data.bean

/**
 * A tag the rental company put on a member.
 */
data class MemberTag(
    var id: String?,
    var name: String?
)
