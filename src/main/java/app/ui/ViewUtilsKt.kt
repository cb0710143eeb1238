package app.ui

import P7.m_2
import android.app.Activity
import android.content.Context
import android.location.Location
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.io.IOException
import t7.p_2
import t7.t_2
import t7.x_2

/**
 * Creates a Location from the given latitude and longitude
 */
fun createLocation(lat: Double, lon: Double): Location = run {
    val location = Location("")
    location.latitude = lat
    location.longitude = lon
    location
}

/**
 * Creates a multipart form-data part from the request body and form data name (key)
 *
 * @receiver The body to be uploaded to the server
 * @param key Name of uploaded data key
 * @param title File name of the uploaded data
 */
fun x_2.buildFormDataPart(
    key: String,
    title: String
): t_2.c_2 {

    // The header reads form-data; name=<key>; filename=<title>, with each value written by
    // t_2.b_2.a.
    val fileName = "filename"

    val disposition = buildString {
        append("form-data; name=")
        t_2.b_2.a(key, this)
        append("; $fileName=")
        t_2.b_2.a(title, this)
    }
    val builder = p_2.a_2()
    builder.c("Content-Disposition", disposition)
    val headers = builder.d()
    // A part's own headers must not carry Content-Type or Content-Length; either one throws
    // IllegalArgumentException.
    if (headers.e("Content-Type") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Type")
    }
    if (headers.e("Content-Length") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Length")
    }
    return t_2.c_2(headers, this)
}

/**
 * m_2 and IOException are only logged. Anything else is logged and then rethrown.
 */
fun Exception.logException() {
    when (this) {
        is m_2,
        is IOException -> printStackTrace()
        else -> {
            printStackTrace()
            throw this
        }
    }
}

/**
 * Hides the keyboard on the current focused view
 *
 * @receiver Activity with the soft keyboard visible
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0
    )
}

/**
 * {@link Toast#makeText(Context, CharSequence, int)}.
 */
fun Activity.showToast(
    @StringRes messageRes: Int
) {
    Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show()
}

/**
 * {@link Toast#makeText(Context, CharSequence, int)}.
 */
fun Activity.showToastMessage(
    msg: String
) {
    // An empty message shows no toast at all.
    if (msg.isNotEmpty())
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The same toast, in the call form CodeVerifyStateCollector uses.
 */
fun showToastMessage(activity: Activity, msg: String) = activity.showToastMessage(msg)

/**
 * {@link Toast#makeText(Context, CharSequence, int)}.
 */
fun Fragment.showToast(
    @StringRes messageRes: Int
) {
    // requireContext throws if the fragment is not attached.
    Toast.makeText(requireContext(), getString(messageRes), Toast.LENGTH_SHORT).show()
}

/**
 * {@link Toast#makeText(Context, CharSequence, int)}.
 */
fun Fragment.showToastMessage(
    msg: String
) {
    if (msg.isNotEmpty())
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
