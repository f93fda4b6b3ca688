/*
 * Two integer constants, ali = 1 and wx = 2, kept in one object.
 */
package com.cyvonor.pay_center.const_

object Const {
    const val ali = 1
    const val wx = 2
}
