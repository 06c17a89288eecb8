/*
 * Shows the charging home screen: initData installs a ChargeActions presenter on the binding and
 * starts observing the wallet balance, whose result WalletCallback writes into the layout. The
 * presenter's methods serve as click targets. checkChargeStatus runs a request whose result
 * MoneyCallback turns into navigation or a toast, and the remaining methods navigate to fixed
 * ARouter paths.
 */
package app.charge.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.module.base.util.UserSession;
import app.charge.R;
import app.charge.binding.MoneyInfoBinding;
import app.charge.viewmodel.ChargeMoneyViewModel;
import com.drarotra.core.ui.BaseFragment;

public class ChargeFragment extends BaseFragment<MoneyInfoBinding, ChargeMoneyViewModel> {

    /**
     * 观察钱包余额信息
     */
    private void observeWalletBalance() {
        // Each call makes a new request observed with the fragment as lifecycle owner, so results
        // stop arriving once the fragment is destroyed.
        viewModel.getChargeWallet(UserSession.getInstance().getSessionId()).observe(this, response -> {
            response.handle(new WalletCallback(ChargeFragment.this));
        });
    }

    public static ChargeFragment newInstance() {
        return new ChargeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge;
    }

    @Override
    protected void initData() {
        binding.setPresenter(new ChargeFragment.ChargeActions());
        observeWalletBalance();
    }

    /**
     * Presenter bound to the layout; it keeps its fragment so MoneyCallback can show toasts
     * through it.
     */
    public class ChargeActions {
        // 所属的 Fragment，供回调使用
        final ChargeFragment fragment = ChargeFragment.this;

        public void checkChargeStatus() {
            // Each tap starts and observes a new request, so repeated taps add one observer per
            // tap.
            viewModel.getChargeMoney(UserSession.getInstance().getSessionId()).observe(ChargeFragment.this, response -> {
                response.handle(new MoneyCallback(ChargeActions.this));
            });
        }

        public void openChargeGuide() {
            ARouter.getInstance().build("/base/web")
                    .withString("url", "http://charge-guide.example/userApi/site/charge-operate")
                    .withString("title", "充电操作指南")
                    .navigation();
        }

        public void openNearCharge() {
            ARouter.getInstance().build("/main/nearCharge").navigation();
        }

        public void openHomeBug() {
            ARouter.getInstance().build("/main/homeBug").navigation();
        }

        public void openCarPark() {
            ARouter.getInstance().build("/main/carPark").navigation();
        }

        public void openBuildStation() {
            ARouter.getInstance().build("/main/buildStation").navigation();
        }

        public void openStationMap() {
            ARouter.getInstance().build("/main/stationMap").navigation();
        }

        public void openScoreShop() {
            ARouter.getInstance().build("/shop/score").navigation();
        }

        public void openStationList() {
            ARouter.getInstance().build("/main/station").navigation();
        }

    }
}
