package com.sollera.android.ui.text

/**
 * The side something is placed on, either left or right.
 */
enum class Location {
    LOCATION_LEFT,//居左
    LOCATION_RIGHT//居右
}
