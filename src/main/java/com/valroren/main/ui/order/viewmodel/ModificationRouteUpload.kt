/*
 * Writes the receipt's route JSON to a temporary file and uploads it to the signed URL. It returns
 * the object key on success.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OssInfo
import com.valroren.framework.helper.SumAppHelper
import com.valroren.network.upload.SignUrlUpload
import java.io.File

/**
 * 上传改单路线到 OSS。
 */
class ModificationRouteUpload(private val receipt: OrderViewModel.PendingModificationReceipt,
                              private val sign: OssInfo) {
    suspend fun invoke(): String? {
        // The file goes in the app cache directory with a unique generated name.
        val cacheFile = File.createTempFile("order_modify_route_", ".json", SumAppHelper.getApplication().cacheDir)
        return try {
            // A null json uploads an empty file.
            cacheFile.writeText(receipt.json.orEmpty())
            val result = SignUrlUpload().uploadFileAwait(
                sign.sign_url.orEmpty(),
                cacheFile.absolutePath,
                sign.option?.`Content-Type`.orEmpty()
            )
            // A failed upload gives null, so callers cannot mistake it for a stored key.
            if (result.success) sign.`object` else null
        } finally {
            // The file is removed whether the upload succeeds, fails or throws.
            cacheFile.delete()
        }
    }
}
