package com.sollera.android.module.home.model

import com.sollera.android.base.BaseViewModel

/**
 * Declares no members of its own; everything comes from BaseViewModel.
 */
class NearbyHdViewModel : BaseViewModel()
