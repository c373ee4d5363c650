package digital.antera.libra.reference

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import digital.antera.anteralibra.R

class Alert {

    fun Loge(message:String){
        // Every log call in this class uses the tag "LOGE".
        Log.e("LOGE",message)
    }

    fun Toast(context:Context,message:String){
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
    }

    fun ToastError(context:Context,message:String){
        // Logged as well as shown, so the message is still there after the toast disappears.
        Log.e("LOGE",message)
        Toast.makeText(context,message, Toast.LENGTH_LONG).show()
    }

    fun AlertDialog(context:Context, title:String, Message:String){
        val alert = AlertDialog.Builder(context)
        // No buttons are set, so back or a tap outside is the way to close the dialog.
        alert.setCancelable(true)
        alert.setTitle(title)
        alert.setMessage(Message)
        alert.show()
    }

    /*
     * Shows a Snackbar with a colored message
     * @parm
     *  view: Root View of your layout
     *  message: Text message you want to display
     *  action: not used
     *  colorText: Color code of the "message" (optional)
     */
    fun Snackbar(view: View,message: String, action: String,colorText:Int=Color.WHITE){
        val snack = Snackbar.make(view,message, Snackbar.LENGTH_LONG)
        val snackBarView = snack.view
        // The id is the text view inside the Material library's Snackbar layout; only the message
        // text is recolored.
        snackBarView.findViewById<TextView>(R.id.snackbar_text).setTextColor(colorText)
        snack.show()
    }
}
