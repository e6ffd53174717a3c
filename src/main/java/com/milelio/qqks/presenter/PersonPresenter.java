/*
 * Loads account, order, account-list and personal-center data for a person screen through BillApi,
 * passing each request to subscribeOn with an ApiObserver. Each callback reads the BaseModel code,
 * where 0 counts as success: the data goes to the matching view method, and any other code, or an
 * ApiException, goes to showFailture. The two order-list methods choose between two model
 * overloads depending on their filter argument. Only getAccount shows and hides a progress
 * indicator; the list methods check isAttach before touching the view.
 */
package com.milelio.qqks.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UserAccount;

/**
 * The view and model fields used below come from PersonContract.Presenter through the constructor.
 */
public class PersonPresenter extends PersonContract.Presenter {

    public PersonPresenter(PersonContract.View view, BillApi model) {
        super(view, model);
    }
    /**
     * Fetches the balance for one user and shows a progress indicator until either callback runs.
     */
    @Override
    public void getAccount (String userId) {
        view.showProgress("请稍后...");
        subscribeOn(model.getAccountMoney(userId), new ApiObserver <BaseModel <UserAccount>>() {
            @Override
            protected void onSuccees(BaseModel <UserAccount> baseModel) {
                // Both callbacks hide the progress first, so it closes on success, on a non-zero
                // code and on an error.
                view.hideProgress();
                if (baseModel.getCode() == 0) {
                    // With code 0 and null data, nothing is shown beyond hiding the progress.
                    if (baseModel.getData()!=null)view.showAccountSuccess(baseModel.getData());
                }else {
                    view.showFailture(baseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }
        });
    }

    /**
     * Status "0" uses the overload without a status, so the server gets no status filter; any
     * other value is passed through. For example, status "2" calls getOrderList(userId, pageNum,
     * "2", pageSize). The status must be non-null, because equals is called on it.
     */
    @Override
    public void getOrderList(String userId, String pageNum, String status, String pageSize) {
        if (status.equals("0")){
            subscribeOn(model.getOrderList(userId,pageNum,pageSize), new ApiObserver <BaseModel <OrderAllEntity>>() {
                @Override
                protected void onSuccees(BaseModel <OrderAllEntity> orderAllEntityBaseModel) {
                    if (orderAllEntityBaseModel.getCode() == 0){
                        // Each view call is skipped when isAttach is false, so a result that
                        // arrives late does not reach the view.
                        if (isAttach) view.showOrderList(orderAllEntityBaseModel.getData());
                    }else {
                        if (isAttach)view.showFailture(orderAllEntityBaseModel.getMessage());
                    }
                }

                @Override
                protected void onError(ApiException e) {
                    if (isAttach)view.showFailture(e.getMessage());

                }
            });
        }else {
            subscribeOn(model.getOrderList(userId,pageNum,status,pageSize), new ApiObserver <BaseModel <OrderAllEntity>>() {
                @Override
                protected void onSuccees(BaseModel <OrderAllEntity> orderAllEntityBaseModel) {
                    if (orderAllEntityBaseModel.getCode() == 0){
                        if (isAttach)view.showOrderList(orderAllEntityBaseModel.getData());
                    }else {
                        if (isAttach)view.showFailture(orderAllEntityBaseModel.getMessage());
                    }
                }

                @Override
                protected void onError(ApiException e) {
                    if (isAttach)view.showFailture(e.getMessage());

                }
            });
        }

    }

    /**
     * A null, empty or whitespace-only region uses the overload without a region. For example, a
     * region of "  " trims to empty and takes the else branch. Both overloads take pageSize before
     * the region, unlike this method's own parameter order.
     */
    @Override
    public void getSjxOrderList(String userId, String pageNum, String region, String pageSize) {
        if (!StringUtils.isTrimEmpty(region)){
            subscribeOn(model.getSjxOrderList(userId,pageNum,pageSize,region), new ApiObserver <BaseModel <SjxOrderEntity>>() {
                @Override
                protected void onSuccees(BaseModel <SjxOrderEntity> sjxOrderEntityBaseModel) {
                    if (sjxOrderEntityBaseModel.getCode() == 0) {
                        if (isAttach)view.showSjxOrderList(sjxOrderEntityBaseModel.getData());
                    }else {
                        if (isAttach)view.showFailture(sjxOrderEntityBaseModel.getMessage());
                    }

                }

                @Override
                protected void onError(ApiException e) {
                    if (isAttach)view.showFailture(e.getMessage());
                }
            });
        }else {
            subscribeOn(model.getSjxOrderList(userId,pageNum,pageSize), new ApiObserver <BaseModel <SjxOrderEntity>>() {
                @Override
                protected void onSuccees(BaseModel <SjxOrderEntity> sjxOrderEntityBaseModel) {
                    if (sjxOrderEntityBaseModel.getCode() == 0) {
                        if (isAttach)view.showSjxOrderList(sjxOrderEntityBaseModel.getData());
                    }else {
                        if (isAttach)view.showFailture(sjxOrderEntityBaseModel.getMessage());
                    }

                }

                @Override
                protected void onError(ApiException e) {
                    if (isAttach)view.showFailture(e.getMessage());
                }
            });
        }

    }

    /**
     * Loads one page of account records with no progress indicator, calling the view directly
     * without the isAttach check used by the order-list methods.
     */
    @Override
    public void getAccountList(String userId, String pageNum, String pageSize) {
        subscribeOn(model.getAccountList(userId,pageNum,pageSize), new ApiObserver <BaseModel <AccountListEntyty>>() {
            @Override
            protected void onSuccees(BaseModel <AccountListEntyty> accountListEntytyBaseModel) {
                if (accountListEntytyBaseModel.getCode() == 0){
                    // The data is passed on without a null check, so the view must cope with null.
                    view.showAccountList(accountListEntytyBaseModel.getData());
                }else {
                    view.showFailture(accountListEntytyBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.showFailture(e.getMessage());
            }
        });
    }

    /**
     * Code 0 with null data is turned into a fixed failure message instead of calling
     * showPersonCenten.
     */
    @Override
    public void getPersonalCenter(String userId) {
        subscribeOn(model.getPersonCenter(userId), new ApiObserver <BaseModel <PersonEntity>>() {
            @Override
            protected void onSuccees(BaseModel <PersonEntity> personEntityBaseModel) {
                if (personEntityBaseModel.getCode() == 0 ){
                    if (personEntityBaseModel.getData()!=null) {
                        view.showPersonCenten(personEntityBaseModel.getData());
                    }else {
                        view.showFailture("个人信息不存在...");
                    }
                }else {
                    view.showFailture(personEntityBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.showFailture(e.getMessage());
            }
        });

    }

}
