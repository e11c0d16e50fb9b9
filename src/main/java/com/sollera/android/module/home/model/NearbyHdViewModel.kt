package com.sollera.android.module.home.model

import com.sollera.android.module.welfare.model.WelfareViewModel

/**
 * Declares no members of its own; it loads the welfare tab's list (WelfareViewModel).
 */
class NearbyHdViewModel : WelfareViewModel()
