/*
 * Requests payment orders for two channels, Alipay and WeChat Pay, each keyed by token and order
 * id, through a MerchantRepository made in the constructor.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.AliPayResponse;
import com.drarotra.merchant.domain.response.WechatPayResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class PayViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public PayViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<AliPayResponse>> getAliPay(String token, int orderId) {
        // Each getter maps to a differently named repository method, getAliPayOrder or
        // getWechatPayOrder.
        return repository.getAliPayOrder(token, orderId);
    }

    public LiveData<Resource<WechatPayResponse>> getWechatPay(String token, int orderId) {
        return repository.getWechatPayOrder(token, orderId);
    }

}
