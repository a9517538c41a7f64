/*
 * Declares ChannelUtil, a class holding only an empty companion object.
 */
package com.valroren.main.utils

class ChannelUtil {

    companion object

}
