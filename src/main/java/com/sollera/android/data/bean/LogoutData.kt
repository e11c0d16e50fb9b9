/*
 * Serializable holder of log-off eligibility, status text, rejection message and a Config.
 */
package com.sollera.android.data.bean

import java.io.Serializable

data class LogoutData(
    var can_log_off: Boolean ,
    var config: Config,
    var log_off_status : String ,
    var no_pass_message: String
) : Serializable
