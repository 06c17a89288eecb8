/*
 * Writes the formatted wallet money from a successful response into the binding's money text;
 * errors are ignored.
 */
package app.charge.fragment;

import app.modules.base.util.PriceFormatter;
import app.charge.binding.MoneyInfoBinding;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.core.vo.ResourceCallback;

/**
 * 钱包回调
 */
class WalletCallback implements ResourceCallback<ChargeWalletResponse> {
    final ChargeFragment fragment;

    WalletCallback(ChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ChargeWalletResponse body) {
        // A null body leaves the text unchanged; the cast assumes the fragment's binding is a
        // MoneyInfoBinding.
        if (body != null) {
            ((MoneyInfoBinding) fragment.binding).moneyText.setText(PriceFormatter.format(body.getList().getMoney()));
        }
    }

    @Override
    public void onError(ChargeWalletResponse status, String data) {

    }

}
