/*
 * Defines the MVP pair for picture uploads: a presenter subclass, built on BaseRxPresenter with
 * the view and a UserApi service, implements ModifyPicture with a picture string and an id,
 * PostPicture with one File, and multifilePicture with a list of Files, the last two with a user
 * id. The view has a callback for a BaseModel<String>, one for a BaseModelSecond, and
 * showFailturePit for an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.entity.BaseModelSecond;

import java.io.File;
import java.util.List;

public interface ImgHeadContract {
    interface View extends BaseView {
        void showModifyPitSuccess(BaseModel<String> model);

        void showPostPitSuccess(BaseModelSecond model);

        void showFailturePit(String message);
    }

    abstract class Presenter extends BaseRxPresenter<ImgHeadContract.View, UserApi> {
        public Presenter(ImgHeadContract.View rootView, UserApi service) {
            super(rootView, service);
        }

        public abstract void ModifyPicture(String headPortrait, String id);

        public abstract void multifilePicture(List<File> files, String userId);

        public abstract void PostPicture(File file, String userId);
    }

}
