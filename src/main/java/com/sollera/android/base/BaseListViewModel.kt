package com.sollera.android.base

/**
 * View model of a paged list: the page to request (from 1) and the page size. Screens reset
 * pageNo to 1 on refresh and step it on load-more; a page shorter than pageSize is the last.
 */
open class BaseListViewModel : BaseViewModel() {

    var pageNo = 1

    var pageSize = 10
}
