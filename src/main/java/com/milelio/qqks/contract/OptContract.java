/*
 * Defines the MVP pair for submitting text feedback: a presenter subclass, built on
 * BaseRxPresenter with the view and a UserApi service, implements sumitOpinion with a user id and
 * content, and the view gets a BaseModel<String> or an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;

public interface OptContract {
    interface View extends BaseView {
        void showOptSuccess(BaseModel<String> data);

        void showFailture(String message);
    }

    abstract class Presenter extends BaseRxPresenter<OptContract.View, UserApi> {
        public Presenter(OptContract.View rootView, UserApi service) {
            super(rootView, service);
        }

        public abstract void sumitOpinion(String userId, String content);


    }
}
