package com.valroren.main.ui.invite

import com.valroren.network.viewmodel.BaseViewModel

/**
 * Has no members of its own. Its behaviour comes from BaseViewModel.
 */
class DriverInviteViewModel : BaseViewModel() {

}
