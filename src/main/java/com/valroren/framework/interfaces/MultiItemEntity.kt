/*
 * Contract for items that report an integer item type.
 */
package com.valroren.framework.interfaces

/**
 *  用于 类型区分
 */
interface MultiItemEntity {
    fun getItemType(): Int
}
