// Stand-in for android-image-cropper's CropImage (not served here): the intent builder and result reader this app calls.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 7301
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 7302
    internal const val EXTRA_SOURCE = "cropper.source"
    internal const val EXTRA_GUIDELINES = "cropper.guidelines"
    internal const val EXTRA_ERROR = "cropper.error"

    fun activity(uri: Uri?) = ActivityBuilder(uri)

    /** The cropped image's file Uri (Uri.EMPTY when there is none) and the error of a failed crop. */
    fun getActivityResult(data: Intent?) = ActivityResult(data?.data ?: Uri.EMPTY, data?.getSerializableExtra(EXTRA_ERROR) as Exception?)

    class ActivityBuilder internal constructor(private val source: Uri?) {
        private var guidelines = CropImageView.Guidelines.OFF

        fun setGuidelines(guidelines: CropImageView.Guidelines): ActivityBuilder {
            this.guidelines = guidelines
            return this
        }

        /** Opens CropImageActivity; it answers the activity with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        fun start(activity: Activity) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_GUIDELINES, guidelines.name)
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(val uri: Uri, val error: Exception?)
}
