// The code field of the code screen: a digit field that reports the code once all its digits are typed.
package com.torletor.memorial.util.customView.otpView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Limits input to digits and to ITEM_COUNT characters. It calls the completion listener whenever
 * the text reaches exactly that length.
 */
public class OtpView extends AppCompatEditText {

    // The SMS code has four digits.
    public static final int ITEM_COUNT = 4;

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }

    /**
     * Public and also settable through setOtpCompletionListener. While it is null, completed codes
     * go unreported.
     */
    public OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops the text from ever exceeding ITEM_COUNT characters, so longer
        // pasted text is cut and the equality check below can detect completion.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly four characters, so deleting one digit
                // and typing it again reports the code a second time.
                if (otpCompletionListener != null && s.length() == ITEM_COUNT) {
                    otpCompletionListener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.otpCompletionListener = listener;
    }
}
