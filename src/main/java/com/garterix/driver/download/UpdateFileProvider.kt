/*
 * Subclasses the AndroidX FileProvider unchanged, giving this module its own internal provider
 * class.
 */
package com.garterix.driver.download

import androidx.core.content.FileProvider

internal class UpdateFileProvider : FileProvider()
