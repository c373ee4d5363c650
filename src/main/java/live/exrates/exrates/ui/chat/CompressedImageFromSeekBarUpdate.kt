/*
 * Compresses an image file to JPEG, with the quality chosen by the seek bar position, and stores
 * the output file in the caller's shared reference. It then shows the compressed bitmap and its
 * readable size in the given view, so the caller can reuse the compressed file once the suspend
 * call returns.
 */
package live.exrates.exrates.ui.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

import java.io.File

import kotlin.jvm.internal.Ref

import live.exrates.exrates.R

suspend fun updateCompressedImageFromSeekBar(
        compressedImage: Ref.ObjectRef<File?>,
        container: ViewGroup?,
        actualImage: File,
        view: View,
        fragment: MessageChatFragment,
        seekBar: SeekBar
    ) {
        // The container must be non-null because its context is what the compressor is given.
        compressedImage.element = Compressor.compress(container!!.context, actualImage) {
            // Map the seek bar position to a JPEG quality
            quality(
                when (seekBar.progress) {
                    // Each step lowers quality by ten, from 85 at position 1 to 15 at position 8;
                    // positions 0 and 2, and any other value, fall back to 75.
                    1 -> 85
                    3 -> 65
                    4 -> 55
                    5 -> 45
                    6 -> 35
                    7 -> 25
                    8 -> 15
                    else -> 75
                }
            )
            format(Bitmap.CompressFormat.JPEG)
        }
        view.findViewById<ImageView>(R.id.compressedImageView)
            .setImageBitmap(BitmapFactory.decodeFile(compressedImage.element!!.absolutePath))
        // The size label joins the string resource, a space, and the readable length of the
        // compressed file.
        view.findViewById<TextView>(R.id.compressedSizeTextView).text = String.format(
            fragment.getString(R.string.documents_image_size) + " %s",
            fragment.getReadableFileSize(compressedImage.element!!.length())
        )
    }
