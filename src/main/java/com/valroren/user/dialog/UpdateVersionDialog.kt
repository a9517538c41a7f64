/*
 * Wraps a bare builder that passes null to the framework dialog builder.
 */
package com.valroren.user.dialog

import com.valroren.framework.base.BaseDialogFragment

class UpdateVersionDialog {
    class Builder protected constructor() : BaseDialogFragment.Builder<Builder>(null)
}
