package com.allevo.clicker.ad

import android.content.Context

/** px转dp  */
internal fun Int.px2dip(context: Context): Float {
    // The result is already rounded to whole dp, e.g. 45px at density 2.0 gives 23.0.
    return DisplayUtil.px2dip(context, this.toFloat()).toFloat()
}
