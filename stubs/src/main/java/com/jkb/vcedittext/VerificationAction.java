// Stand-in for VerificationCodeEditText (JustKiddingBaby, not served by the registry): only the members this app calls.
package com.jkb.vcedittext;

public interface VerificationAction {
    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
