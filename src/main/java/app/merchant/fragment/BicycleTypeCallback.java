/*
 * Builds the merchant index's category pages from the bicycle parameter response. It creates an
 * all-types CarListFragment with type 0, then one per bicycle type, and adds each title to the
 * titles list and the tab layout in the same order before calling setupViewPager(). Nothing is
 * built when the response is null or its type list is null or empty.
 */
package app.merchant.fragment;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.BicycleParaResponse;

import java.util.ArrayList;
import java.util.List;

class BicycleTypeCallback implements ResourceCallback<BicycleParaResponse> {

    final MerchantIndexFragment fragment;

    BicycleTypeCallback(MerchantIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(BicycleParaResponse data, String message) {
        fragment.showToast(message);
    }

    @Override
    public void onSuccess(BicycleParaResponse data) {
        if (data == null)
            return;
        List<BicycleParaResponse.Params.BicycleType> types = data.getList().getBicycle_type();
        if (types != null && types.size() > 0) {
            // The types list is stored before setupViewPager() because the pager's page count is 1
            // plus its size, which has to match the fragments and titles lists.
            fragment.types = types;

            fragment.fragments = new ArrayList<>();
            fragment.titles = new ArrayList<>();

            //创建所有数据页面
            fragment.fragments.add(CarListFragment.newInstance(0));
            fragment.titles.add("全部");

            fragment.binding.tabLayout.addTab(fragment.binding.tabLayout.newTab().setText("全部"));

            //创建其他页面
            for (BicycleParaResponse.Params.BicycleType type : types) {
                fragment.fragments.add(CarListFragment.newInstance(type.getId()));
                fragment.titles.add(type.getName());

                fragment.binding.tabLayout.addTab(fragment.binding.tabLayout.newTab().setText(type.getName()));
            }

            fragment.setupViewPager();
        }
    }
}
