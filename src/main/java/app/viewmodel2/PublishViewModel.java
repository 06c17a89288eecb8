/*
 * Drives a bicycle publish form: getBicyclePara loads parameters for a type, getBicycleDetail
 * loads an existing product, uploadImage sends one file, and publish submits the full form. Every
 * call goes to the MerchantRepository created in the constructor and returns its LiveData
 * unchanged.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;
import com.drarotra.merchant.domain.response.BicycleParaResponse;
import com.drarotra.merchant.domain.response.ImgUploadResponse;
import com.drarotra.merchant.domain.response.PublishResponse;

import app.modules.core.viewmodel.BaseViewModel;

import java.io.File;

public class PublishViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public PublishViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<BicycleParaResponse>> getBicyclePara(int type) {
        return repository.getBicycleParams(type);
    }

    /**
     * Same call as BicycleDetailViewModel.getBicycleDetail, made on this view model's own
     * repository instance.
     */
    public LiveData<Resource<BicycleDetailResponse>> getBicycleDetail(String token, int productId) {
        return repository.getBicycleDetail(token, productId);
    }

    public LiveData<Resource<PublishResponse>> publish(String token, int productId, int type, String name,
                                                       String category, String spec, String brand, double deposit, double initialPrice,
                                                       double price, String address, double auth, double carLen,
                                                       double carWight, boolean scramble, boolean longRentalOnly, String remark, String goalUrl) {
        // The eighteen arguments are forwarded in declared order; many share the String or double
        // type, so swapping two of them still compiles and sends wrong values.
        return repository.publishBicycle(token, productId, type, name, category, spec, brand, deposit, initialPrice,
                price, address, auth, carLen, carWight, scramble, longRentalOnly, remark, goalUrl);
    }

    public LiveData<Resource<ImgUploadResponse>> uploadImage(File file) {
        return repository.uploadImage(file);
    }


}
