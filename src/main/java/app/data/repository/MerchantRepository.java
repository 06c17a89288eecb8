/*
 * Exposes the merchant's network operations (products, deposit, authentication, orders, shipping,
 * payment and image upload) as LiveData streams for callers to observe. Every method builds an
 * anonymous ApiLiveDataTask whose createCall forwards the method's arguments to the inherited
 * TwoShopApi client. Each method returns that task's asLiveData() result, which turns the LiveData
 * of ApiResponse into a LiveData of Resource. No state is held beyond the api field, so calls are
 * independent of each other and need no set order.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.AliPayResponse;
import com.drarotra.merchant.domain.response.AuthDetailResponse;
import com.drarotra.merchant.domain.response.AuthResponse;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;
import com.drarotra.merchant.domain.response.BicycleParaResponse;
import com.drarotra.merchant.domain.response.BicycleResponse;
import com.drarotra.merchant.domain.response.CertificationResponse;
import com.drarotra.merchant.domain.response.DepositResponse;
import com.drarotra.merchant.domain.response.ExpressCompanyResponse;
import com.drarotra.merchant.domain.response.ImgUploadResponse;
import com.drarotra.merchant.domain.response.LogisticsResponse;
import com.drarotra.merchant.domain.response.OrderDetailResponse;
import com.drarotra.merchant.domain.response.OrderListResponse;
import com.drarotra.merchant.domain.response.ProDeleteResponse;
import com.drarotra.merchant.domain.response.PublishResponse;
import com.drarotra.merchant.domain.response.StartExpressResponse;
import com.drarotra.merchant.domain.response.WechatPayResponse;

import java.io.File;

import app.modules.core.network.ApiLiveDataTask;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Inherits api from ApiRepository, and every request below goes through that one client instance.
 */
public class MerchantRepository extends ApiRepository {

    /**
     * 商品列表
     */
    public LiveData<Resource<BicycleResponse>> getBicycleList(String shopId, int page) {
        // The anonymous task captures shopId and page; each call creates a new task and a new
        // LiveData, and nothing is cached here between calls.
        return new ApiLiveDataTask<BicycleResponse>() {
            @Override
            protected LiveData<ApiResponse<BicycleResponse>> createCall() {
                // The page number goes to the server as given; there is no bounds check, so zero
                // or negative values are not rejected here.
                return api.getProductList(shopId, page);
            }
        }.asLiveData();
    }

    /**
     * 商品详情
     */
    public LiveData<Resource<BicycleDetailResponse>> getBicycleDetail(String memberId, int productId) {
        return new ApiLiveDataTask<BicycleDetailResponse>() {
            @Override
            protected LiveData<ApiResponse<BicycleDetailResponse>> createCall() {
                return api.getProductDetail(memberId, productId);
            }
        }.asLiveData();
    }

    /**
     * 删除商品
     */
    public LiveData<Resource<ProDeleteResponse>> deleteProduct(String token, int productId) {
        return new ApiLiveDataTask<ProDeleteResponse>() {
            @Override
            protected LiveData<ApiResponse<ProDeleteResponse>> createCall() {
                return api.deleteProduct(token, productId);
            }
        }.asLiveData();
    }

    /**
     * 保证金状态
     */
    public LiveData<Resource<DepositResponse>> getDeposit(String shopId) {
        return new ApiLiveDataTask<DepositResponse>() {
            @Override
            protected LiveData<ApiResponse<DepositResponse>> createCall() {
                return api.getDepositStatus(shopId);
            }
        }.asLiveData();
    }

    /**
     * 认证状态
     */
    public LiveData<Resource<AuthResponse>> getAuth(String shopId) {
        return new ApiLiveDataTask<AuthResponse>() {
            @Override
            protected LiveData<ApiResponse<AuthResponse>> createCall() {
                return api.checkAuth(shopId);
            }
        }.asLiveData();
    }

    /**
     * 订单列表
     */
    public LiveData<Resource<OrderListResponse>> getOrderList(String shopId, int page, int pageSize, int orderType) {
        return new ApiLiveDataTask<OrderListResponse>() {
            @Override
            protected LiveData<ApiResponse<OrderListResponse>> createCall() {
                // pageSize and orderType are forwarded without validation; this class does not
                // define the meaning of any orderType value.
                return api.getOrderList(shopId, page, pageSize, orderType);
            }
        }.asLiveData();
    }

    /**
     * 订单详情
     */
    public LiveData<Resource<OrderDetailResponse>> getOrderDetail(String orderId) {
        return new ApiLiveDataTask<OrderDetailResponse>() {
            @Override
            protected LiveData<ApiResponse<OrderDetailResponse>> createCall() {
                return api.getOrderDetail(orderId);
            }
        }.asLiveData();
    }

    /**
     * 物流信息
     */
    public LiveData<Resource<LogisticsResponse>> getLogistics(String expressNo) {
        return new ApiLiveDataTask<LogisticsResponse>() {
            @Override
            protected LiveData<ApiResponse<LogisticsResponse>> createCall() {
                // expressNo is the only input; the tracking lookup takes no shop or order id.
                return api.getExpress(expressNo);
            }
        }.asLiveData();
    }

    /**
     * 快递列表
     */
    public LiveData<Resource<ExpressCompanyResponse>> getExpressCompanies(String companyName) {
        return new ApiLiveDataTask<ExpressCompanyResponse>() {
            @Override
            protected LiveData<ApiResponse<ExpressCompanyResponse>> createCall() {
                // companyName is passed as given; an empty or null name is not filtered here.
                return api.findExpressCompany(companyName);
            }
        }.asLiveData();
    }

    /**
     * 微信下单
     */
    public LiveData<Resource<WechatPayResponse>> getWechatPayOrder(String orderNo, int channelId) {
        // The WeChat and Alipay methods send the same orderNo and channelId pair; only the API
        // method called and the response type differ.
        return new ApiLiveDataTask<WechatPayResponse>() {
            @Override
            protected LiveData<ApiResponse<WechatPayResponse>> createCall() {
                return api.payDepositWechat(orderNo, channelId);
            }
        }.asLiveData();
    }

    /**
     * 支付宝下单
     */
    public LiveData<Resource<AliPayResponse>> getAliPayOrder(String orderNo, int channelId) {
        return new ApiLiveDataTask<AliPayResponse>() {
            @Override
            protected LiveData<ApiResponse<AliPayResponse>> createCall() {
                return api.payDepositAlipay(orderNo, channelId);
            }
        }.asLiveData();
    }

    /**
     * 入驻认证状态
     */
    public LiveData<Resource<AuthDetailResponse>> getAuthDetail(String shopId) {
        return new ApiLiveDataTask<AuthDetailResponse>() {
            @Override
            protected LiveData<ApiResponse<AuthDetailResponse>> createCall() {
                return api.getAuthDetail(shopId);
            }
        }.asLiveData();
    }

    /**
     * 入驻认证提交
     */
    public LiveData<Resource<CertificationResponse>> submitCertification(String shopId, String shopName, String identity, String mobile, String idCard, String licenseNo, String effectDate, String expireDate,
                                                                         String licensePic, String idFacePic, String idBackPic, String authType) {
        // All twelve arguments are Strings and are handed to submitAuth in declaration order, so
        // any change to the parameter order must be mirrored in that call.
        return new ApiLiveDataTask<CertificationResponse>() {
            @Override
            protected LiveData<ApiResponse<CertificationResponse>> createCall() {
                return api.submitAuth(shopId, shopName, identity, mobile, idCard, licenseNo, effectDate, expireDate, licensePic, idFacePic, idBackPic, authType);
            }
        }.asLiveData();
    }

    /**
     * 车辆参数
     */
    public LiveData<Resource<BicycleParaResponse>> getBicycleParams(int shopId) {
        // Unlike the other shop lookups, shopId is an int here and is forwarded as such.
        return new ApiLiveDataTask<BicycleParaResponse>() {
            @Override
            protected LiveData<ApiResponse<BicycleParaResponse>> createCall() {
                return api.getBicyclePara(shopId);
            }
        }.asLiveData();
    }

    /**
     * 商品上架
     */
    public LiveData<Resource<PublishResponse>> publishBicycle(String shopId, int cateId, int productId, String brand, String modelNum, String bicycleModel,
                                                              String frameNum, double price, double deposit, double rentPrice, String mainImageId, double cyclingRange,
                                                              double weight, double bodyLength, boolean hasLock, boolean hasLight, String images,
                                                              String description) {
        return new ApiLiveDataTask<PublishResponse>() {
            @Override
            protected LiveData<ApiResponse<PublishResponse>> createCall() {
                // cateId 0 is treated as no category, so the request goes through
                // publishShelvesWithoutId, which omits cateId; any other value, e.g. 5, goes
                // through publishShelves with cateId 5. The branch runs inside createCall, using
                // the values captured when publishBicycle was called.
                if (cateId == 0) {
                    // The booleans are sent as integers, so hasLock true and hasLight false become
                    // 1 and 0.
                    return api.publishShelvesWithoutId(shopId, productId, brand, modelNum, bicycleModel, frameNum, price, deposit, rentPrice, mainImageId, cyclingRange, weight, bodyLength, hasLock ? 1 : 0, hasLight ? 1 : 0, images, description);
                } else {
                    return api.publishShelves(shopId, cateId, productId, brand, modelNum, bicycleModel, frameNum, price, deposit, rentPrice, mainImageId, cyclingRange, weight, bodyLength, hasLock ? 1 : 0, hasLight ? 1 : 0, images, description);
                }
            }
        }.asLiveData();
    }

    /**
     * 发货
     */
    public LiveData<Resource<StartExpressResponse>> startExpress(String shopId, String orderNo, String expressNo, String expressCompanyName, String phoneNo) {
        return new ApiLiveDataTask<StartExpressResponse>() {
            @Override
            protected LiveData<ApiResponse<StartExpressResponse>> createCall() {
                // Shipping details are forwarded as strings, with no check that expressNo or
                // phoneNo is non-empty.
                return api.startExpress(shopId, orderNo, expressNo, expressCompanyName, phoneNo);
            }
        }.asLiveData();
    }

    /**
     * 图片上传
     */
    public LiveData<Resource<ImgUploadResponse>> uploadImage(File file) {
        // The body is always labelled image/png, whatever the file's real format; OkHttp reads the
        // file when the body is written, so the file must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The part is sent under the form field name images[], with the file's own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", file.getName(), requestBody);
        return new ApiLiveDataTask<ImgUploadResponse>() {
            @Override
            protected LiveData<ApiResponse<ImgUploadResponse>> createCall() {
                // The same prebuilt part is reused each time createCall runs, because it is built
                // once outside the task.
                return api.uploadImage(part);
            }
        }.asLiveData();
    }
}
