// Stand-in for android-image-cropper's CropImageActivity (not served here): shows the source image in a CropImageView and returns the chosen part as a JPEG file Uri.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import java.io.File
import java.io.IOException

class CropImageActivity : Activity() {
    private lateinit var cropView: CropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropView = CropImageView(this, null)
        cropView.guidelines = CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES) ?: "OFF")
        try {
            val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE) ?: throw IOException("no image to crop")
            // Decodes the full-size image on the main thread, whereas the library loads it in a
            // background task, sampled down to fit.
            val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            cropView.setImageBitmap(bitmap ?: throw IOException("not an image: $source"))
        } catch (e: Exception) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.EXTRA_ERROR, e))
            return
        }
        val done = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { crop() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cropView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
    }

    private fun crop() {
        try {
            val out = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            // Crops and saves on the main thread, whereas the library does this in a background
            // task.
            out.outputStream().use { cropView.croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            finishWith(RESULT_OK, Intent().setData(Uri.fromFile(out)))
        } catch (e: Exception) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.EXTRA_ERROR, e))
        }
    }

    private fun finishWith(resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        finish()
    }
}
