package com.allevo.clicker

/**
 * An activity that wants to hear of the app coming back from the background. MyApplication calls
 * onReturnFromBackground only when needListener answers true.
 */
interface BackgroundReturnListener {
    fun needListener(): Boolean

    fun onReturnFromBackground()
}
