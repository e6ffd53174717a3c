/*
 * Defines the MVP pair for phone login: a presenter subclass, built on BaseRxPresenter with the
 * view and a UserApi service, implements login, getCodeYzm and judgeCode, each taking a phone and
 * a code string, though the last two take the code first. The view callbacks receive BaseModel
 * results, a UserEntity, or an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.entity.UserEntity;

public interface LoginContract {
    interface View extends BaseView {
        void showJudgeCodeSuccess(BaseModel<String> data);

        void showCode(BaseModel data);

        void showFailture(String message);

        void showCreateIMUserResult(UserEntity data);
    }

    abstract class Presenter extends BaseRxPresenter<LoginContract.View, UserApi> {
        public Presenter(LoginContract.View rootView, UserApi service) {
            super(rootView, service);
        }

        //登录
        public abstract void login(String phone, String code);

        public abstract void getCodeYzm(String code, String phone);

        public abstract void judgeCode(String code, String phone);
    }
}
