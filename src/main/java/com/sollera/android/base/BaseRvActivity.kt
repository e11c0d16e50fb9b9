/*
 * Activity base with ActivityBaseRecycleViewBinding as its fixed binding, needing only a ViewModel
 * type.
 */
package com.sollera.android.base

import com.sollera.android.databinding.ActivityBaseRecycleViewBinding

abstract class BaseRvActivity <VM : BaseViewModel> : BaseActivity<VM,ActivityBaseRecycleViewBinding>() {
}
