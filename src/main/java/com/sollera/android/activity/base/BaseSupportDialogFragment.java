package com.sollera.android.activity.base;

/**
 * Parent of the older support-library dialog fragments: the same as BaseDialogFragment (requests end
 * with the view, progress dialog), under the name those fragments extend.
 */
public class BaseSupportDialogFragment extends BaseDialogFragment {
}
