package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

/** Writes msg to Android's log under tag. */
fun log(context: Context, tag: String, msg: String) {
    Log.d(tag, msg)
}

@JvmName("logFrom")
fun Context.log(tag: String, msg: String) = log(this, tag, msg)

/** Shows msg as a short Toast, on the main thread whichever thread asks. */
fun toast(context: Context, msg: String) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
}

@JvmName("toastFrom")
fun Context.toast(msg: String) = toast(this, msg)
