/*
 * Lists the goods of confirmed orders, each row showing title, color, a price line worded by sale
 * type, quantity and picture. A bottom bar holds pay and cancel buttons whose visibility depends
 * on order and refund status. onBindViewHolder applies the visibility rules in sequence, and each
 * later check overrides what an earlier one set. For statuses 1 and 3 it turns the pay button into
 * a refund button that opens RefundActivity with the order's fields as extras. Holders are created
 * without click handling; all wiring happens at bind time.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.RefundActivity;
import com.drarotra.driver.mode.ConfirmOrderMode;

import java.util.List;

import common.library.base.image.ImageLoader2;

public class OrderGoodsAdapter2 extends RecyclerView.Adapter<OrderGoodsAdapter2.OrderGoodsViewHolder>{
    Context context;

    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> orders;

    public OrderGoodsAdapter2(Context context, List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderGoodsViewHolder holder, final int position) {

        holder.title.setText(orders.get(position).getTitle());
        holder.color.setText(orders.get(position).getColor());
        // Sale type "2" words the price as a deposit with the monthly rent paid offline. Any other
        // type words it as a down payment with the full vehicle cost paid offline. A null sale
        // type throws here.
        if(orders.get(position).getSale_type().equals("2")){
            holder.price.setText("押金：¥ "+orders.get(position).getPrice()+ "（月租线下支付）");
        }else{
            holder.price.setText("定金：¥ "+orders.get(position).getPrice()+ "（整车费用线下支付）");
        }

        // Quantity is shown with an x prefix, e.g. a quantity of 2 gives "x2".
        holder.num.setText("x" + orders.get(position).getNum());
        ImageLoader2.getInstance().loadImage(context, orders.get(position).getPro_pic(), holder.picture,
                context.getResources().getDrawable(R.drawable.yatulogo));

        // A recycled holder may carry a hidden pay button from an earlier row, so show it first.
        holder.payButton.setVisibility(View.VISIBLE);
        // Order statuses 2 and 4 hide both buttons. These early checks run before the status
        // branches below, which can override parts of them. For example, status 1 with refund
        // status 2 first hides the pay button; the branch then turns it into a refund button,
        // which stays hidden.
        if(orders.get(position).getOrder_status()==4||orders.get(position).getOrder_status()==2){
            //支付按钮和取消按钮都不显示
            holder.payButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);

        }
        // Refund statuses 1, 2 and 3 hide only the pay button. The branches below can still change
        // its text and listener.
        if(orders.get(position).getRefund_status()==1||orders.get(position).getRefund_status()==2||orders.get(position).getRefund_status()==3){
            holder.payButton.setVisibility(View.GONE);

        }
        // Status 0 hides the bar but keeps its space (INVISIBLE rather than GONE), and hides both
        // buttons too.
        if(orders.get(position).getOrder_status()==0){
            holder.bottomLayout.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
        }else if(orders.get(position).getOrder_status()==1){
            //显示退款按钮
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.payButton.setText("退款");
            // The listener uses the position passed to this bind, not getAdapterPosition, and
            // reads the list only when tapped.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, RefundActivity.class);
                    intent.putExtra("title", orders.get(position).getTitle());
                    intent.putExtra("color", orders.get(position).getColor());
                    intent.putExtra("price", ""+orders.get(position).getPrice());
                    intent.putExtra("pro_pic", orders.get(position).getPro_pic());
                    intent.putExtra("pro_no", orders.get(position).getPro_no());
                    intent.putExtra("order_id", orders.get(position).getOrder_id());
                    // The sum extra is quantity times price as doubles, sent as a string, e.g. a
                    // quantity of 2 and a price of 99.5 give "199.0".
                    intent.putExtra("sum",
                            ""+Double.valueOf(orders.get(position).getNum())*
                                    Double.valueOf(orders.get(position).getPrice()) );
                    context.startActivity(intent);
                }
            });


        }else if(orders.get(position).getOrder_status()!=2&&orders.get(position).getOrder_status()==3){
            //显示退款按钮
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.payButton.setText("退款");
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, RefundActivity.class);
                    intent.putExtra("title", orders.get(position).getTitle());
                    intent.putExtra("color", orders.get(position).getColor());
                    intent.putExtra("price", ""+orders.get(position).getPrice());
                    intent.putExtra("pro_pic", orders.get(position).getPro_pic());
                    intent.putExtra("pro_no", orders.get(position).getPro_no());
                    intent.putExtra("order_id", orders.get(position).getOrder_id());
                    intent.putExtra("sum",
                            ""+Double.valueOf(orders.get(position).getNum())*
                                    Double.valueOf(orders.get(position).getPrice()) );
                    context.startActivity(intent);
                }
            });
        }

        // Status 5 removes the bottom bar entirely. This check runs last, so it overrides
        // everything set above for that row.
        if(orders.get(position).getOrder_status() ==5){
            holder.bottomLayout.setVisibility(View.GONE);
        }



    }
    @NonNull
    @Override
    public OrderGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods, viewGroup, false);
        OrderGoodsViewHolder holder = new OrderGoodsViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class OrderGoodsViewHolder extends RecyclerView.ViewHolder{
        //标题文字
        TextView title;
        //颜色
        TextView color;
        //价格
        TextView price;
        //数量
        TextView num;
        //商品图片
        ImageView picture;
        Button payButton;//支付按钮
        Button cancelButton;//取消购买按钮
        //底部按钮栏
        RelativeLayout bottomLayout;

        public OrderGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            //商品标题
            title = (TextView) itemView.findViewById(R.id.title);
            //商品颜色
            color = (TextView) itemView.findViewById(R.id.color);
            //商品价格
            price = (TextView) itemView.findViewById(R.id.goods_price);
            //商品数量
            num = (TextView) itemView.findViewById(R.id.num);
            //商品图片
            picture = (ImageView) itemView.findViewById(R.id.small_pic);
            //支付按钮
            payButton = (Button) itemView.findViewById(R.id.btn_pay);
            //取消按钮
            cancelButton = (Button) itemView.findViewById(R.id.btn_cancel);
            //底层
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
        }
    }
}
