/*
 * Gives the UI the repository's two coupon queries, passing every argument on unchanged. Each call
 * returns a fresh LiveData, so callers observe a new stream for each request.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.CouponResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class CouponViewModel extends BaseViewModel {

    private WalletRepository repository;

    public CouponViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<CouponResponse>> getCoupons(String userId, int status, int currentPage) {
        return repository.getCoupons(userId, status, currentPage);
    }

    /**
     * Adds orderPrice and type to the status and page filters, and ends at the effective-coupons
     * endpoint instead of the plain coupon list.
     */
    public LiveData<Resource<CouponResponse>> getCouponsByOrder(String userId, int status, double orderPrice, int type, int currentPage) {
        return repository.getCouponsByOrder(userId, status, orderPrice, type, currentPage);
    }
}
