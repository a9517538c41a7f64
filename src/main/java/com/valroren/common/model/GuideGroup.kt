/*
 * Mutable holder for one named group of segments; every field has a default, so it builds without
 * arguments.
 */
package com.valroren.common.model

data class GuideGroup(
    var groupEnterCoord: GroupEnterCoord? = GroupEnterCoord(),
    var groupIconType: Int = 0,
    var groupLen: Int = 0,
    var groupName: String? = "",
    var groupTime: Int = 0,
    var groupTrafficLightsCount: Int = 0,
    var segments: List<Segment>? = emptyList()
)
