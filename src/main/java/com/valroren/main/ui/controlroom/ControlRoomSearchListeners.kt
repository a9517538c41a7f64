/*
 * Gives each control room search callback its own class by delegating to a
 * ControlRoomSearchHandler or AssignResultHandler built with a fixed index. Click listeners
 * delegate the function type directly. Observer classes wrap the handler in Observer first, so
 * each class can be passed wherever a View callback or LiveData observer is expected.
 */
package com.valroren.main.ui.controlroom

import android.view.View
import androidx.lifecycle.Observer
import com.valroren.common.model.AssignDriverInfo

// Click listeners and observers of the control room search screen; each runs its branch of ControlRoomSearchHandler.

class ConfirmButtonClickListener(activity: ControlRoomSearchActivity) : (View) -> Unit by ControlRoomSearchHandler(activity, 0)

/**
 * Each class passes a different index, 0 through 11 across the twelve search classes; two classes
 * with the same index would run the same branch.
 */
class PlateNumberClickListener(activity: ControlRoomSearchActivity) : (View) -> Unit by ControlRoomSearchHandler(activity, 2)

class SearchResultClickListener(activity: ControlRoomSearchActivity) : (Any?) -> Unit by ControlRoomSearchHandler(activity, 3)

class LoadMoreClickListener(activity: ControlRoomSearchActivity) : (View) -> Unit by ControlRoomSearchHandler(activity, 9)

class SearchClickListener(activity: ControlRoomSearchActivity) : (View) -> Unit by ControlRoomSearchHandler(activity, 10)

class PlatformFeeInfoClickListener(activity: ControlRoomSearchActivity) : (View) -> Unit by ControlRoomSearchHandler(activity, 11)

/**
 * Observer(...) adapts the (Any?) -> Unit handler into a LiveData Observer, so onChanged passes
 * each emitted value to it.
 */
class PhoneCheckResultHandler(activity: ControlRoomSearchActivity) : Observer<Any?> by Observer(ControlRoomSearchHandler(activity, 1))

class SelectCompanyLogoObserver(activity: ControlRoomSearchActivity) : Observer<Any?> by Observer(ControlRoomSearchHandler(activity, 4))

class UserInfoRefreshObserver(activity: ControlRoomSearchActivity) : Observer<Any?> by Observer(ControlRoomSearchHandler(activity, 5))

class RecordListObserver(activity: ControlRoomSearchActivity) : Observer<Any?> by Observer(ControlRoomSearchHandler(activity, 6))

class OssInfoObserver(activity: ControlRoomSearchActivity) : Observer<Any?> by Observer(ControlRoomSearchHandler(activity, 7))

class AvailableDriversObserver(activity: ControlRoomSearchActivity) : Observer<Any?> by Observer(ControlRoomSearchHandler(activity, 8))

/**
 * Builds AssignResultHandler with index 1 and passes showLoading and the driver info through; it
 * takes a Boolean? and returns Any?.
 */
class ChangeResultHandler(showLoading: Boolean, activity: ControlRoomSearchActivity, driverInfo: AssignDriverInfo) :
    (Boolean?) -> Any? by AssignResultHandler(showLoading, activity, driverInfo, 1)
