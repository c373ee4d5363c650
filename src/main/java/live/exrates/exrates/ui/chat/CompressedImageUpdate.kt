/*
 * Compresses an image file to JPEG at a fixed quality of 75 and stores the output in the caller's
 * shared reference. It then shows the compressed bitmap and its readable size in the view, giving
 * the same result as the seek bar variant at its default positions.
 */
package live.exrates.exrates.ui.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

import java.io.File

import kotlin.jvm.internal.Ref

import live.exrates.exrates.R

suspend fun updateCompressedImage(
        compressedImage: Ref.ObjectRef<File?>,
        container: ViewGroup?,
        imageFile: File,
        view: View,
        fragment: MessageChatFragment
    ) {
        compressedImage.element = Compressor.compress(container!!.context, imageFile) {
            quality(75)
            format(Bitmap.CompressFormat.JPEG)
        }
        // Decoding reads the file that was just written, so it has to come after the compress
        // step, which has set the element by then.
        view.findViewById<ImageView>(R.id.compressedImageView)
            .setImageBitmap(BitmapFactory.decodeFile(compressedImage.element!!.absolutePath))
        view.findViewById<TextView>(R.id.compressedSizeTextView).text = String.format(
            fragment.getString(R.string.documents_image_size) + " %s",
            fragment.getReadableFileSize(compressedImage.element!!.length())
        )
    }
