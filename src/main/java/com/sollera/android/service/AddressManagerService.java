/*
 * Wraps the receiver-address API calls and holds the address the user has currently selected. Each
 * request method passes the API observable through RxUtils.transformer() and binds it with
 * AutoDispose to the given lifecycle owner, so a subscription on the returned proxy is disposed
 * when that owner's lifecycle ends. The bean is a singleton, so addressSelect is shared by every
 * caller that reads or writes it. After a delete, callers can use clearSelectIfExist to drop a
 * selection that points at the removed address.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.AddAddressResultEntity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

/**
 * 地址管理接口SERVICE。
 */

@EBean(scope = EBean.Scope.Singleton)
public class AddressManagerService extends BaseService {

    /**
     * The selected address. It is null when nothing has been chosen, or after clearSelectIfExist
     * matched its id.
     */
    private ReceiverAddressListEntity.ResultBean addressSelect;

    /**
     * 添加地址
     */
    public ObservableSubscribeProxy<AddAddressResultEntity> addReceiverAddress(LifecycleOwner lifecycleOwner, String contact, String phone, String addr) {
        // Adding goes through the same edit endpoint as editing. The only difference is a null id
        // where editing passes the existing one.
        return apiService.editReceiverAddress(contact, phone, addr, null)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 修改地址
     */
    public ObservableSubscribeProxy<AddAddressResultEntity> editReceiverAddress(LifecycleOwner lifecycleOwner, String contact, String phone, String addr, String id) {
        return apiService.editReceiverAddress(contact, phone, addr, id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 获取地址列表
     */
    public ObservableSubscribeProxy<ReceiverAddressListEntity> getReceiverAddressList(LifecycleOwner lifecycleOwner){
        return apiService.getReceiverAddressList()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 删除地址
     */
    public ObservableSubscribeProxy<BaseEntity> deleteReceiverAddress(LifecycleOwner lifecycleOwner, String id){
        return apiService.deleteReceiverAddress(id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 获取当前选择的地址
     */
    public ReceiverAddressListEntity.ResultBean getAddressSelect() {
        return addressSelect;
    }

    /**
     * 设置当前选择的地址
     */
    public void setAddressSelect(ReceiverAddressListEntity.ResultBean addressSelect) {
        this.addressSelect = addressSelect;
    }

    /**
     * 当前选择的地址为该id时，清除选择
     */
    public void clearSelectIfExist(String id) {
        // A null id or an empty selection leaves the field unchanged. With a selection whose id is
        // "5", clearSelectIfExist("5") clears it and clearSelectIfExist("6") does nothing.
        if (addressSelect!=null && id != null && id.equals(addressSelect.getId()))
            addressSelect = null;
    }

    /**
     * 获取当前选择地址的id
     */
    public String getSelectIdIfExist() {
        // Returns null when nothing is selected, so callers need no separate null check on the
        // selection.
        return addressSelect == null ? null : addressSelect.getId();
    }

}
