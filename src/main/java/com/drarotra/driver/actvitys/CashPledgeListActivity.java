/*
 * Lists the user's deposit orders in a pull-to-refresh list and lets the user open a refund screen
 * for one. loadDeposits sends a deposits request with the session token; on success it empties and
 * refills the deposits list that the adapter draws from. Tapping an item starts
 * RefundDepositActivity for a result, and the list reloads when that screen returns result code
 * 10102. Load more always ends at once, so the list is a single page.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.DepositsDTO;
import com.drarotra.driver.WDUnit.http.dto.DepositsRequestDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.DepositsListRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CashPledgeListActivity extends BaseActivity {

  @BindView(R.id.srl)
  SmartRefreshLayout srl;
  @BindView(R.id.rv)
  RecyclerView rv;
  /**
   * The adapter's rows read from this list, so it is cleared and refilled in place rather than
   * replaced.
   */
  private List<DepositsDTO> deposits = new ArrayList<>();
  private SuperAdapter adapter;

  /**
   * The callback notifies the adapter, so the adapter must be created before the first call; the
   * request runs without a progress dialog.
   */
  private void loadDeposits() {
    srl.refreshDrawableState();
    StationRequest request = new DepositsListRequest(this.currentActivity, new ResponseCallback<DepositsRequestDTO>() {

      @Override
      public void onSuccess(DepositsRequestDTO result) {
        srl.finishRefresh();
        deposits.clear();
        // A status other than 1 leaves the list empty and shows the server's message.
        if (result.getStatus() == 1) {
          deposits.addAll(result.getList());
        } else {
          showToast(result.getData().getMessage());
        }
        adapter.notifyDataSetChanged();
      }
    }, UserSession.getInstance().getToken());
    request.setShowDialog(false);
    retrofit.execute(request, new CodeMap());
  }

  @Override
  public void setLayout() {
    setContentView(R.layout.activity_cash_pledge_list);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads only when the refund screen opened from this list, with request code 10101, reports
    // result 10102.
    if (requestCode == 10101 && resultCode == 10102) {
      loadDeposits();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBackButton(null);
    setTitleText("汽车租赁");
    adapter = new SuperAdapter(this.currentActivity, deposits, R.layout.item_cash_pledge) {

      @Override
      protected void setWidget(BaseViewHolder holder, final int position) {
        final DepositsDTO order = deposits.get(position);
        // Each row shows title, sum and status text; an order with sum 200 shows as 200元.
        holder.setText(R.id.tv_name, order.getPro_title())
            .setText(R.id.tv_money, order.getSum() + "元")
            .setText(R.id.tv_status, order.getOrder_status_desc())
            .setClickListner(R.id.ll_item, new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                Intent intent = new Intent(currentActivity, RefundDepositActivity.class);
                intent.putExtra("order_no", order.getOrder_no());
                startActivityForResult(intent, 10101);
              }
            });
      }
    };
    rv.setAdapter(adapter);
    rv.setLayoutManager(new LinearLayoutManager(this.currentActivity));
    srl.setRefreshHeader(new ClassicsHeader(currentActivity));
    srl.setRefreshFooter(new ClassicsFooter(currentActivity));
    srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no paging, so a load-more gesture ends at once with the no-more-data footer.
        srl.finishLoadMoreWithNoMoreData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadDeposits();
      }
    });
    // First load, made after the adapter and refresh layout are ready.
    loadDeposits();
  }
}
