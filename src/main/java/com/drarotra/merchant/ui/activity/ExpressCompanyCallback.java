/*
 * Resolves the courier company for SendGoodsActivity. On success it stores the company name and
 * code on the host and shows the name. On an error or an empty result, the view shows the fixed
 * label "其他快递" instead.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.ExpressCompanyResponse;

import app.databinding2.SendGoodsBinding;

class ExpressCompanyCallback implements ResourceCallback<ExpressCompanyResponse> {

    final SendGoodsActivity host;

    ExpressCompanyCallback(SendGoodsActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable ExpressCompanyResponse data, String msg) {
        ((SendGoodsBinding)host.binding).shipperNameView.setText("其他快递");
    }

    @Override
    public void onSuccess(@NonNull ExpressCompanyResponse data) {
        // When getList is null, the host's expressCompany and expressNo keep their earlier values
        // and only the label is reset.
        if(data.getList()!= null){
            host.expressCompany = data.getList().getShipperName();
            host.expressNo = data.getList().getShipperCode();
            ((SendGoodsBinding)host.binding).shipperNameView.setText(data.getList().getShipperName());

        }else {
            ((SendGoodsBinding)host.binding).shipperNameView.setText("其他快递");
        }

    }
}
