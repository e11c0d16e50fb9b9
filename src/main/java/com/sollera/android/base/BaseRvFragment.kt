/*
 * Fragment base with FragmentBaseRvBinding as its fixed binding, needing only a ViewModel type.
 */
package com.sollera.android.base

import com.sollera.android.databinding.FragmentBaseRvBinding

abstract class BaseRvFragment<VM : BaseViewModel>: BaseFragment<VM,FragmentBaseRvBinding>() {
}
