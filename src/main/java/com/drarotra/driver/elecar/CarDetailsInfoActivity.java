/*
 * Shows one car's detailed parameters. onCreate takes the EleCarDetailsDTO passed under the "dto"
 * extra and shows its number. It then turns one of the DTO's parameter maps into key/value MapDTO
 * rows in a three-column grid. The adapter reads the same paramsList instance that onCreate fills,
 * so the rows appear after the final notifyDataSetChanged.
 */
package com.drarotra.driver.elecar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.EleCarDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.MapDTO;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarDetailsInfoActivity extends BaseActivity {

    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.rv)
    RecyclerView rv;
    private EleCarDetailsDTO detailsDTO;
    private SuperAdapter adapter;
    private Map<String, Object> params;
    private List<MapDTO> paramsList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_details_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when no "dto" extra was sent, and the getPro_no call
        // below would then throw a NullPointerException.
        detailsDTO = (EleCarDetailsDTO) getIntent().getSerializableExtra("dto");
        setBackButton(null);
        setTitleText("详细参数配置");
        tvCarNumber.setText("编号：" + detailsDTO.getPro_no());
        // Each cell reads its pair from paramsList by position, so the list must stay the same
        // object the adapter was given.
        adapter = new SuperAdapter(currentActivity, paramsList, R.layout.item_car_details_info) {
            @Override
            protected void setWidget(BaseViewHolder viewHolder, int position) {
                MapDTO mapDTO = paramsList.get(position);
                viewHolder.setText(R.id.tv_0, mapDTO.getKey())
                        .setText(R.id.tv_1, mapDTO.getValue());
            }
        };
        rv.setAdapter(adapter);
        // Three columns place three key/value pairs side by side on each grid row.
        rv.setLayoutManager(new GridLayoutManager(currentActivity, 3));
        // Used cars (prod_type 4) carry their parameters in a separate map
        params = detailsDTO.getProd_type() == 4 ? detailsDTO.getUsed_para() : detailsDTO.getPara();
        // Row order follows the map's own iteration order. Concatenating with "" turns a null
        // value into the text "null" instead of failing.
        for (Map.Entry<String, Object> escape : params.entrySet()) {
            MapDTO mapDTO = new MapDTO(escape.getKey(), escape.getValue() + "");
            paramsList.add(mapDTO);
        }
        // Rows are added after setAdapter, so the adapter must be told the data changed.
        adapter.notifyDataSetChanged();
    }
}
