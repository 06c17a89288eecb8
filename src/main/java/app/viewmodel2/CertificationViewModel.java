/*
 * Serves a certification form: uploadImage sends one file, and certify submits twelve string
 * fields, both to the repository created in the constructor. Each returns the repository's
 * LiveData without changing it.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.CertificationResponse;
import com.drarotra.merchant.domain.response.ImgUploadResponse;

import app.modules.core.viewmodel.BaseViewModel;

import java.io.File;

public class CertificationViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public CertificationViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<CertificationResponse>> certify(String ownerName, String cardCode, String mobile, String liveArea,
                                                             String numberPlates, String brand, String vehicleTypeName,
                                                             String engineBrand, String idFront, String idBack, String certificate, String driverLicense) {
        // Arguments keep the same order as the parameter list, so reordering either side silently
        // swaps fields of the same String type.
        return repository.submitCertification(ownerName, cardCode, mobile, liveArea, numberPlates, brand, vehicleTypeName,
                engineBrand, idFront, idBack, certificate, driverLicense);
    }

    public LiveData<Resource<ImgUploadResponse>> uploadImage(File imgFile) {
        return repository.uploadImage(imgFile);
    }


}
