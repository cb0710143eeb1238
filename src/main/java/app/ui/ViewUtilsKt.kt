// Java callers reach these functions as ViewUtilsKt.
@file:JvmName("ViewUtilsKt")

package app.ui

import retrofit2.HttpException as m_2
import android.app.Activity
import android.content.Context
import android.location.Location
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.io.IOException
import okhttp3.Headers as p_2
import okhttp3.MultipartBody as t_2
import okhttp3.RequestBody as x_2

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
): t_2.Part {
    // The header reads form-data; name="<key>"; filename="<title>".
    return t_2.Part.createFormData(key, title, this)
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
@JvmName("showToastMessageOf")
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

/**
 * Fragment.showToast / showToastMessage under the names the fragments and dialogs call.
 */
fun Fragment.showFragmentToast(@StringRes messageRes: Int) = showToast(messageRes)

@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment, @StringRes messageRes: Int) = fragment.showToast(messageRes)

fun showFragmentToastMessage(fragment: Fragment, msg: String) = fragment.showToastMessage(msg)
