package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OssInfo
import com.valroren.framework.helper.SumAppHelper
import com.valroren.network.upload.SignUrlUpload
import java.io.File

// Writes the receipt JSON to a temp file, uploads it to the signed URL and
// returns the uploaded object key on success, or null otherwise.
internal suspend fun uploadModificationFile(
    receipt: OrderDetailV2ViewModel.PendingModificationReceipt,
    sign: OssInfo
): String? {
    val tempFile = File.createTempFile("order_modify_route_", ".json", SumAppHelper.getApp().cacheDir)
    try {
        tempFile.writeText(receipt.json)
        val uploadResult = SignUrlUpload().uploadFileAwait(
            signedUrl = sign.sign_url,
            filePath = tempFile.absolutePath,
            contentType = sign.option?.`Content-Type`.orEmpty()
        )
        // The key comes from the signature, not the upload result; a failed upload yields null.
        return if (uploadResult.success) sign.`object` else null
    } finally {
        // Runs on success, failure or exception, so no route file stays in the cache directory.
        tempFile.delete()
    }
}
