/*
 * Wraps a mutable list of ProblemData entries in one property, category.
 */
package com.sollera.android.data.bean

data class ProblemsData(
    var category: List<ProblemData>
)
